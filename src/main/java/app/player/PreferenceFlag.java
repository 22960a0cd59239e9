package app.player;

public class PreferenceFlag {

    /**
     * Starts false, but setFlag accepts null, so callers must handle null.
     */
    public Boolean flag = Boolean.FALSE;

    // Singleton instance
    public static PreferenceFlag instance;

    // Method to get the singleton instance
    public static PreferenceFlag getInstance() {
        if (instance == null) {
            instance = new PreferenceFlag();
        }
        return instance;
    }

    // Method to get the flag value
    public Boolean getFlag() {
        return flag;
    }

    // Method to set the flag value
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
