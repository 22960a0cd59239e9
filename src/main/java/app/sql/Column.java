/*
 * Describes one SQL column: its name, its type, its key flags and two Value slots. The query
 * builders read defaultValue as the literal they write, and the three-argument constructors set
 * it. value is filled only by setIntValue and setStringValue.
 */
package app.sql;

public class Column {
    public Value value;
    public boolean primaryKey = false;
    public boolean autoIncrement = false;
    public String name;
    public String type;
    public Value defaultValue;

    /**
     * Leaves defaultValue null, so getDefaultValue returns null for this column.
     */
    public Column(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored object untyped, or null when no default Value exists.
     */
    public <T> Object getDefaultValue() {
        return defaultValue == null ? null : defaultValue.getValue();
    }

    public Value getValue() {
        return value;
    }

    public boolean isAutoIncrement() {
        return autoIncrement;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public void setAutoIncrement(boolean autoIncrement) {
        this.autoIncrement = autoIncrement;
    }

    public void setDefaultValue(Value defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setIntValue(int value) {
        this.value = new Value(value);
    }

    public void setStringValue(String value) {
        this.value = new Value(value);
    }

    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Column(String name, String type, String defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = new Value<String>(defaultValue);
    }

    public Column(String name, String type, long defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = new Value<Long>(defaultValue);
    }

    public Column(String name, String type, int defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = new Value<Integer>(defaultValue);
    }
}
