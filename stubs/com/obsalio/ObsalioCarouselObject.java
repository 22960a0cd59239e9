// Stand-in for the push and CRM SDK's carousel item (com.obsalio.ObsalioCarouselObject, not served).
package com.obsalio;

public class ObsalioCarouselObject {
}
