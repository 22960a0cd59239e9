/*
 * Builds an UPDATE ... SET statement from columns added in order, with a single WHERE equality
 * chosen by the last where setter called. Each add method stores its value as the column's
 * default, and build reads it back from there.
 */
package app.sql;

public class UpdateQuery extends QueryBuilder {
    public String whereColumn;
    public String whereString;
    public int whereInt;
    public Integer whereInteger;
    public long whereLong;
    public int whereType = 0;

    /**
     * The SET keyword is already in place, so build only has to append the name = value pairs.
     */
    public UpdateQuery(String table) {
        super(table);
        sql.append("UPDATE " + table + " SET ");
    }

    public void addIntValue(String column, String type, int value) {
        columns.add(new Column(column, type, value));
    }

    public void addLongValue(String column, String type, long value) {
        columns.add(new Column(column, type, value));
    }

    public void addStringValue(String column, String type, String value) {
         Value<String> stringValue = new Value<>(value);
         columns.add(new Column(column, type, stringValue.getValue()));
    }

    /**
     * SET pairs follow insertion order and non-null values are quoted, e.g. name = "x",count = "3" WHERE id =
     * 7.
     */
    public String build() {
        for (int i = 0; i < columns.size(); i++) {
            sql.append(columns.get(i).getName());
            sql.append(" = ");
            // A null string value becomes an unquoted NULL instead of a quoted literal.
            if (columns.get(i).getDefaultValue() == null) {
                sql.append("NULL");
            } else {
                sql.append("\"");
                sql.append(escape(columns.get(i).getDefaultValue()));
                sql.append("\"");
            }
            if (i != columns.size() - 1) {
                sql.append(",");
            }
        }
        // The WHERE clause is written unconditionally, so a where column and a where value need to
        // be set before build.
        sql.append(" WHERE ");
        sql.append(whereColumn);
        sql.append(" = ");
        // whereType 1 quotes and escapes a string; 2, 3 and 4 write the Integer, long or int
        // unquoted.
        if (whereType == 1) {
            sql.append("\"");
            sql.append(escape(whereString));
            sql.append("\"");
        } else if (whereType == 2) {
            sql.append(whereInteger);
        } else if (whereType == 3) {
            sql.append(whereLong);
        } else if (whereType == 4) {
            sql.append(whereInt);
        }
        return sql.toString();
    }

    public void setWhereInt(int whereInt) {
        whereType = 4;
        this.whereInt = whereInt;
    }

    /**
     * The int is boxed into whereInteger and is written the same way as whereInt.
     */
    public void setWhereInteger(int whereInteger) {
        whereType = 2;
        this.whereInteger = whereInteger;
    }

    public void setWhereLong(long whereLong) {
        whereType = 3;
        this.whereLong = whereLong;
    }

    public void setWhereString(String whereString) {
        this.whereType = 1;
        this.whereString = whereString;
    }

    public void setWhereColumn(String whereColumn) {
        this.whereColumn = whereColumn;
    }
}
