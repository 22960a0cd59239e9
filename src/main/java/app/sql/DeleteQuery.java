/*
 * Builds a DELETE FROM statement with an optional single equality condition. whereType records
 * which setter was called last: 1 for String, 2 for Integer, 3 for long, 4 for int.
 */
package app.sql;

public class DeleteQuery extends QueryBuilder {
    public String whereColumn;
    public String whereString;
    public int whereInt;
    public Integer whereInteger;
    public long whereLong;
    public int whereType = 0;


    public DeleteQuery(String table) {
        super(table);
        sql.append("DELETE " + "FROM " + table);
    }

    public String build() {
        // Without a where column no WHERE clause is written, so the statement deletes every row of
        // the table.
        if (whereColumn != null) {
            sql.append(" WHERE ");
            sql.append(whereColumn);
            sql.append(" = ");
            // Only string values are quoted and escaped; numbers are written bare, as in id = 7.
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
        }
        return sql.toString();
    }

    public void setWhereInt(int whereInt) {
        whereType = 4;
        this.whereInt = whereInt;
    }

    public void setWhereInteger(int whereInteger) {
        whereType = 2;
        this.whereInteger = whereInteger;
    }

    public void setWhereLong(long whereLong) {
        whereType = 3;
        this.whereLong = whereLong;
    }

    public void setWhereString(String whereString) {
        whereType = 1;
        this.whereString = whereString;
    }

    public void setWhereColumn(String whereColumn) {
        this.whereColumn = whereColumn;
    }
}
