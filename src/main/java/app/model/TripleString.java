/*
 * A mutable holder for three strings, name, type and extra, which are public fields and are also
 * reachable through plain getters and setters; all start null.
 */
package app.model;

public class TripleString {
    public String name;
    public String type;
    public String extra;

    public TripleString() {
    }

    public String getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setExtra(String str) {
        this.extra = str;
    }
}
