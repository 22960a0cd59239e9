package app.tracking;

/**
 * The tracker a Configurator is given.
 */
public class SdkTracker {
}
