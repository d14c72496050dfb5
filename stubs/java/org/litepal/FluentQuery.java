// Stand-in for LitePal's FluentQuery (LitePal is not served by Maven Central): the conditions given to
// LitePal.where, run by find.
package org.litepal;

import org.litepal.crud.Table;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Table.of(modelClass).query(conditions, false);
    }
}
