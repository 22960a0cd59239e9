// Stand-in for the push and CRM SDK's user profile (com.obsalio.ObsalioUser, not served): keeps the values set.
package com.obsalio;

import com.obsalio.internal.Optional;

public class ObsalioUser {
    private Optional<String> userId;
    private Optional<String> msisdn;
    private Optional<String> email;
    private Optional<String> name;
    private Optional<Integer> gender;
    private Optional<Integer> maritalStatus;

    public void setUserId(String userId) { this.userId = Optional.fromNullable(userId); }

    public void setMsisdn(String msisdn) { this.msisdn = Optional.fromNullable(msisdn); }

    public void setEmail(String email) { this.email = Optional.fromNullable(email); }

    public void setName(String name) { this.name = Optional.fromNullable(name); }

    public void setGender(Integer gender) { this.gender = Optional.fromNullable(gender); }

    public void setMaritalStatus(Integer maritalStatus) { this.maritalStatus = Optional.fromNullable(maritalStatus); }
}
