// Stand-in for the push and CRM SDK's custom event base class (com.obsalio.ObsalioEvent, not served).
package com.obsalio;

public abstract class ObsalioEvent {
    public abstract String eventCode();
}
