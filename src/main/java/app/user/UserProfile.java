/*
 * Adds to ObsalioUser a user type that Gson maps to the "pcb" key, set through
 * Optional.fromNullable.
 */
package app.user;

import com.obsalio.ObsalioUser;
import com.obsalio.internal.Optional;

import com.google.gson.annotations.SerializedName;

public class UserProfile extends ObsalioUser {
  @SerializedName("pcb")
  private Optional<String> userType;

  public void setUserType(String userType) {
    this.userType = Optional.fromNullable(userType);
  }
}
