// Stand-in for the push and CRM SDK's push message (com.obsalio.ObsalioPushObject, not served).
package com.obsalio;

public class ObsalioPushObject {
}
