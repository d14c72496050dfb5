// Stand-in for LitePal's model base class (LitePal is not served by Maven Central): a model saves,
// updates and deletes its own row through org.litepal.crud.Table.
package org.litepal.crud;

public class LitePalSupport {
    /** The row id once saved or read back; 0 while unsaved. */
    long baseObjId;

    /** Inserts the row (or rewrites it when already saved), then points saved children at it. */
    public boolean save() {
        return Table.of(getClass()).save(this);
    }

    /** Writes every field that does not hold its default value to the rows the conditions match. */
    public int updateAll(String... conditions) {
        return Table.of(getClass()).update(this, conditions);
    }

    public int delete() {
        if (!isSaved()) return 0;
        int rows = Table.of(getClass()).delete(new String[]{"id = ?", String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }
}
