/*
 * Maps MainMenuItem objects onto rows of a database table named "class_MainMenuItem" with 14
 * columns. initTable creates that table with its columns, and validateTable checks an existing
 * table column by column, throwing at the first mismatch and otherwise returning the p built for
 * it. copyOrUpdate, copy and copyValues turn a plain MainMenuItem into a row-backed one, either by
 * writing over a row found by its menuID or by creating a new one. The instance accessors then
 * read and write single columns through the indexes kept in columnInfo and the row held by
 * proxyState. Each accessor calls proxyState.Es().DD() before it touches the row.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renretia.ottbox.models.MainMenuItem;

/**
 * Each getter and setter reads or writes one column of the row bound through proxyState, so values
 * are not kept in the inherited fields.
 */
public class MainMenuItemRealmProxy extends MainMenuItem
        implements io.realm.internal.m, q {
    /**
     * Field names in the same order that initTable adds columns and validateTable checks them, so
     * a new field has to go into this list, both of those methods, the copy methods and toString.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // The list holds 14 entries, which matches the column count of 14 that validateTable
        // requires.
        List arrayList = new ArrayList();
        arrayList.add("menuID");
        arrayList.add("sMenuIcon");
        arrayList.add("iMenuIcon");
        arrayList.add("iMenuIconAlt");
        arrayList.add("menuName");
        arrayList.add("menuThumb");
        arrayList.add("menuType");
        arrayList.add("menuGroup");
        arrayList.add("isChecked");
        arrayList.add("isSeparate");
        arrayList.add("isVisible");
        arrayList.add("partnerIcon");
        arrayList.add("sMenuIconAlt");
        arrayList.add("isHilight");
        // Wrapped so that callers cannot add or remove names from the shared static list.
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * Column indexes that each accessor passes to the row; the cast in the constructor ties them
     * to the layout that validateTable builds.
     */
    private final p columnInfo;
    /**
     * Created with this proxy, and holds what Es() and Et() return in every accessor, equals and
     * hashCode.
     */
    private final r proxyState;

    /**
     * The cast to p throws ClassCastException if some other subtype of b is passed. The proxy is
     * not bound to a realm or row until its DM() receives them, as copyOrUpdate does right after
     * building one.
     */
    MainMenuItemRealmProxy(io.realm.internal.b columnInfo) {
        this.columnInfo = (p) columnInfo;
        this.proxyState = new r(MainMenuItem.class, this);
    }

    public static String getTableName() {
        return "class_MainMenuItem";
    }

    /**
     * Creates the table only if dD reports that the name is missing; otherwise it returns the
     * existing table as it is and leaves all checking to validateTable.
     */
    public static Table initTable(io.realm.internal.g database) {
        if (!database.dD("class_MainMenuItem")) {
            Table table = database.dB("class_MainMenuItem");
            // The last argument is true for every STRING column and false for every INTEGER and
            // BOOLEAN column, the same split that validateTable tests with bk for each field.
            table.a(RealmFieldType.STRING, "menuID", true);
            table.a(RealmFieldType.STRING, "sMenuIcon", true);
            table.a(RealmFieldType.INTEGER, "iMenuIcon", false);
            table.a(RealmFieldType.INTEGER, "iMenuIconAlt", false);
            table.a(RealmFieldType.STRING, "menuName", true);
            table.a(RealmFieldType.STRING, "menuThumb", true);
            table.a(RealmFieldType.STRING, "menuType", true);
            table.a(RealmFieldType.STRING, "menuGroup", true);
            table.a(RealmFieldType.BOOLEAN, "isChecked", false);
            table.a(RealmFieldType.BOOLEAN, "isSeparate", false);
            table.a(RealmFieldType.BOOLEAN, "isVisible", false);
            table.a(RealmFieldType.STRING, "partnerIcon", true);
            table.a(RealmFieldType.STRING, "sMenuIconAlt", true);
            table.a(RealmFieldType.BOOLEAN, "isHilight", false);
            // menuID is the one column passed to both bq and dG, and validateTable later requires
            // that column to be where FG() points and to pass br.
            table.bq(table.getColumnIndex("menuID"));
            table.dG("menuID");
            return table;
        }
        // An existing table is returned without its columns being compared to the list above.
        Table table = database.dB("class_MainMenuItem");
        return table;
    }

    /**
     * Writes 13 of the 14 fields from source onto mainMenuItem, each through the q getter and
     * setter pair. menuID is not written, because copyOrUpdate only calls this with a proxy bound
     * to the row whose index it got from the source's menuID. The realm and map parameters are not
     * read here.
     */
    static MainMenuItem copyValues(s realm, MainMenuItem mainMenuItem, MainMenuItem source, Map<aj, io.realm.internal.m> map) {
        ((q) mainMenuItem).dq(((q) source).Ef());
        ((q) mainMenuItem).fe(((q) source).Eg());
        ((q) mainMenuItem).ff(((q) source).Eh());
        ((q) mainMenuItem).dr(((q) source).Ei());
        ((q) mainMenuItem).ds(((q) source).Ej());
        ((q) mainMenuItem).dt(((q) source).Ek());
        ((q) mainMenuItem).du(((q) source).El());
        ((q) mainMenuItem).aY(((q) source).Em());
        ((q) mainMenuItem).aZ(((q) source).En());
        ((q) mainMenuItem).ba(((q) source).Eo());
        ((q) mainMenuItem).dv(((q) source).Ep());
        ((q) mainMenuItem).dw(((q) source).Eq());
        ((q) mainMenuItem).bb(((q) source).Er());
        // Returns the same object it was given, now holding the source's values.
        return mainMenuItem;
    }

    /**
     * Has three outcomes: an exception for an object from a realm with a different aQg, the same
     * object when it already belongs to a realm at this path, or a row-backed copy. The map gets
     * an entry from the source object to its proxy on both of the copy paths.
     */
    public static MainMenuItem copyOrUpdate(s realm, MainMenuItem mainMenuItem, boolean update, Map<aj, io.realm.internal.m> map) {
        // Both checks apply only to an m whose state has a non-null Es(), so a plain MainMenuItem
        // always reaches the copy branch.
        if ((mainMenuItem instanceof io.realm.internal.m) && ((io.realm.internal.m) mainMenuItem).DM().Es() != null && ((io.realm.internal.m) mainMenuItem).DM().Es().aQg != realm.aQg) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((mainMenuItem instanceof io.realm.internal.m) && ((io.realm.internal.m) mainMenuItem).DM().Es() != null && ((io.realm.internal.m) mainMenuItem).DM().Es().getPath().equals(realm.getPath())) {
            return mainMenuItem;
        } else {
            MainMenuItemRealmProxy mainMenuItemRealmProxy = null;
            boolean canUpdate;
            // Only update mode looks for an existing row; with update false no lookup happens and
            // copy always creates a row.
            if (update) {
                Table table = realm.A(MainMenuItem.class);
                long primaryKeyIndex = table.FG();
                String primaryKey = ((q) mainMenuItem).Ee();
                // A null menuID is passed to bt instead of c, because a null key cannot go through
                // the String form of the lookup.
                long rowIndex = primaryKey == null ? table.bt(primaryKeyIndex) : table.c(primaryKeyIndex, primaryKey);
                // -1 means no row was found, so canUpdate becomes false and the object is inserted
                // through copy. For example, update is true and the menuID is "home" with no
                // matching row: rowIndex is -1, so copy runs.
                if (rowIndex != -1) {
                    mainMenuItemRealmProxy = new MainMenuItemRealmProxy(realm.aQj.C(MainMenuItem.class));
                    mainMenuItemRealmProxy.DM().a(realm);
                    mainMenuItemRealmProxy.DM().a(table.bo(rowIndex));
                    // Registered before copyValues runs, so the map holds the proxy even if a
                    // later write throws.
                    map.put(mainMenuItem, mainMenuItemRealmProxy);
                    canUpdate = update;
                } else {
                    canUpdate = false;
                }
            } else {
                canUpdate = update;
            }
            // canUpdate is true only when update was requested and a row was found; then
            // mainMenuItemRealmProxy is non-null.
            if (canUpdate) {
                return copyValues(realm, mainMenuItemRealmProxy, mainMenuItem, map);
            }
            // copy receives update unchanged, but copy never reads that flag.
            return copy(realm, mainMenuItem, update, map);
        }
    }

    /**
     * realm.a receives the menuID as the key that a new object needs, and the map entry is made
     * before any other field is written.
     */
    public static MainMenuItem copy(s realm, MainMenuItem mainMenuItem, boolean update, Map<aj, io.realm.internal.m> map) {
        MainMenuItem copied = realm.a(MainMenuItem.class, ((q) mainMenuItem).Ee());
        // The cast assumes that realm.a returned an m, which holds for this proxy class.
        map.put(mainMenuItem, (io.realm.internal.m) copied);
        ((q) copied).dp(((q) mainMenuItem).Ee());
        ((q) copied).dq(((q) mainMenuItem).Ef());
        ((q) copied).fe(((q) mainMenuItem).Eg());
        ((q) copied).ff(((q) mainMenuItem).Eh());
        ((q) copied).dr(((q) mainMenuItem).Ei());
        ((q) copied).ds(((q) mainMenuItem).Ej());
        ((q) copied).dt(((q) mainMenuItem).Ek());
        ((q) copied).du(((q) mainMenuItem).El());
        ((q) copied).aY(((q) mainMenuItem).Em());
        ((q) copied).aZ(((q) mainMenuItem).En());
        ((q) copied).ba(((q) mainMenuItem).Eo());
        ((q) copied).dv(((q) mainMenuItem).Ep());
        ((q) copied).dw(((q) mainMenuItem).Eq());
        ((q) copied).bb(((q) mainMenuItem).Er());
        // Returns the new row-backed object and not mainMenuItem, so callers must use the return
        // value.
        return copied;
    }

    /**
     * Throws RealmMigrationNeededException with the database path at the first difference it
     * finds. It checks that the table exists, then the column count, then each field in
     * FIELD_NAMES order. For each field it tests presence, type, and the result of bk, which must
     * be true for strings and false for int and boolean columns. menuID also needs FG() to equal
     * its index and br to hold.
     */
    public static p validateTable(io.realm.internal.g database) {
        if (!database.dD("class_MainMenuItem")) {
            throw new RealmMigrationNeededException(database.getPath(), "The MainMenuItem class is missing from the schema for this Realm.");
        }
        Table table = database.dB("class_MainMenuItem");
        // The count is checked before any names, so an extra or missing column fails here even if
        // the 14 expected names are all present.
        if (table.getColumnCount() != 14) {
            throw new RealmMigrationNeededException(database.getPath(), "Field count does not match - expected 14 but was " + table.getColumnCount());
        }
        // Maps column name to type for indexes 0 to 13; the count check above guarantees these are
        // all the columns.
        Map hashMap = new HashMap();
        for (long j = 0; j < 14; j++) {
            hashMap.put(table.getColumnName(j), table.getColumnType(j));
        }
        // Built before the field checks because bk is called with the indexes it holds; it is
        // returned only if every check passes.
        p columnInfo = new p(database.getPath(), table);
        if (!hashMap.containsKey("menuID")) {
            throw new RealmMigrationNeededException(database.getPath(), "Missing field 'menuID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("menuID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'String' for field 'menuID' in existing Realm file.");
        } else if (!table.bk(columnInfo.menuIDIndex)) {
            throw new RealmMigrationNeededException(database.getPath(), "@PrimaryKey field 'menuID' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        } else if (table.FG() != table.getColumnIndex("menuID")) {
            throw new RealmMigrationNeededException(database.getPath(), "Primary key not defined for field 'menuID' in existing Realm file. Add @PrimaryKey.");
        } else if (!table.br(table.getColumnIndex("menuID"))) {
            throw new RealmMigrationNeededException(database.getPath(), "Index not defined for field 'menuID' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        } else if (!hashMap.containsKey("sMenuIcon")) {
            throw new RealmMigrationNeededException(database.getPath(), "Missing field 'sMenuIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("sMenuIcon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'String' for field 'sMenuIcon' in existing Realm file.");
        } else if (table.bk(columnInfo.sMenuIconIndex)) {
            // Presence of iMenuIcon is checked here, and its absence is reported by the else
            // branch near the end of this method.
            if (hashMap.containsKey("iMenuIcon")) {
                if (hashMap.get("iMenuIcon") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'int' for field 'iMenuIcon' in existing Realm file.");
                } else if (table.bk(columnInfo.iMenuIconIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'iMenuIcon' does support null values in the existing Realm file. Use corresponding boxed type for field 'iMenuIcon' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("iMenuIconAlt")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'iMenuIconAlt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("iMenuIconAlt") != RealmFieldType.INTEGER) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'int' for field 'iMenuIconAlt' in existing Realm file.");
                } else if (table.bk(columnInfo.iMenuIconAltIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'iMenuIconAlt' does support null values in the existing Realm file. Use corresponding boxed type for field 'iMenuIconAlt' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("menuName")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'menuName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("menuName") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'String' for field 'menuName' in existing Realm file.");
                } else if (!table.bk(columnInfo.menuNameIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'menuName' is required. Either set @Required to field 'menuName' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("menuThumb")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'menuThumb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("menuThumb") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'String' for field 'menuThumb' in existing Realm file.");
                } else if (!table.bk(columnInfo.menuThumbIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'menuThumb' is required. Either set @Required to field 'menuThumb' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("menuType")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'menuType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("menuType") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'String' for field 'menuType' in existing Realm file.");
                } else if (!table.bk(columnInfo.menuTypeIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'menuType' is required. Either set @Required to field 'menuType' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("menuGroup")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'menuGroup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("menuGroup") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'String' for field 'menuGroup' in existing Realm file.");
                } else if (!table.bk(columnInfo.menuGroupIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'menuGroup' is required. Either set @Required to field 'menuGroup' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("isChecked")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'isChecked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("isChecked") != RealmFieldType.BOOLEAN) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'boolean' for field 'isChecked' in existing Realm file.");
                } else if (table.bk(columnInfo.isCheckedIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'isChecked' does support null values in the existing Realm file. Use corresponding boxed type for field 'isChecked' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("isSeparate")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'isSeparate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("isSeparate") != RealmFieldType.BOOLEAN) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'boolean' for field 'isSeparate' in existing Realm file.");
                } else if (table.bk(columnInfo.isSeparateIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'isSeparate' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSeparate' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("isVisible")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'isVisible' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("isVisible") != RealmFieldType.BOOLEAN) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'boolean' for field 'isVisible' in existing Realm file.");
                } else if (table.bk(columnInfo.isVisibleIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'isVisible' does support null values in the existing Realm file. Use corresponding boxed type for field 'isVisible' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("partnerIcon")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'partnerIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("partnerIcon") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'String' for field 'partnerIcon' in existing Realm file.");
                } else if (!table.bk(columnInfo.partnerIconIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'partnerIcon' is required. Either set @Required to field 'partnerIcon' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("sMenuIconAlt")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'sMenuIconAlt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("sMenuIconAlt") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'String' for field 'sMenuIconAlt' in existing Realm file.");
                } else if (!table.bk(columnInfo.sMenuIconAltIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'sMenuIconAlt' is required. Either set @Required to field 'sMenuIconAlt' or migrate using RealmObjectSchema.setNullable().");
                } else if (!hashMap.containsKey("isHilight")) {
                    throw new RealmMigrationNeededException(database.getPath(), "Missing field 'isHilight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("isHilight") != RealmFieldType.BOOLEAN) {
                    throw new RealmMigrationNeededException(database.getPath(), "Invalid type 'boolean' for field 'isHilight' in existing Realm file.");
                } else if (table.bk(columnInfo.isHilightIndex)) {
                    throw new RealmMigrationNeededException(database.getPath(), "Field 'isHilight' does support null values in the existing Realm file. Use corresponding boxed type for field 'isHilight' or migrate using RealmObjectSchema.setNullable().");
                } else {
                    return columnInfo;
                }
            } else {
                // The missing-iMenuIcon case, kept apart from its type and null checks because of
                // the nesting above.
                throw new RealmMigrationNeededException(database.getPath(), "Missing field 'iMenuIcon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
        } else {
            // Reached when bk fails for sMenuIcon, before any of the later fields are looked at.
            throw new RealmMigrationNeededException(database.getPath(), "Field 'sMenuIcon' is required. Either set @Required to field 'sMenuIcon' or migrate using RealmObjectSchema.setNullable().");
        }
    }

    /**
     * Returns the same r for the life of the proxy; copyOrUpdate binds it to a realm and row
     * through this method.
     */
    @Override
    public r DM() {
        return this.proxyState;
    }

    /**
     * Reads menuID; this is the key that copyOrUpdate and copy pass around.
     */
    @Override
    public String Ee() {
        // Every accessor makes this call before it reads or writes the row.
        this.proxyState.Es().DD();
        return this.proxyState.Et().bc(this.columnInfo.menuIDIndex);
    }

    @Override
    public String Ef() {
        // Reads sMenuIcon.
        this.proxyState.Es().DD();
        return this.proxyState.Et().bc(this.columnInfo.sMenuIconIndex);
    }

    @Override
    public int Eg() {
        // Reads iMenuIcon as a long from aX and narrows it to int, so only the low 32 bits are
        // kept.
        this.proxyState.Es().DD();
        return (int) this.proxyState.Et().aX(this.columnInfo.iMenuIconIndex);
    }

    @Override
    public int Eh() {
        // Reads iMenuIconAlt, narrowed from long in the same way.
        this.proxyState.Es().DD();
        return (int) this.proxyState.Et().aX(this.columnInfo.iMenuIconAltIndex);
    }

    @Override
    public String Ei() {
        // Reads menuName.
        this.proxyState.Es().DD();
        return this.proxyState.Et().bc(this.columnInfo.menuNameIndex);
    }

    @Override
    public String Ej() {
        // Reads menuThumb.
        this.proxyState.Es().DD();
        return this.proxyState.Et().bc(this.columnInfo.menuThumbIndex);
    }

    @Override
    public String Ek() {
        // Reads menuType.
        this.proxyState.Es().DD();
        return this.proxyState.Et().bc(this.columnInfo.menuTypeIndex);
    }

    @Override
    public String El() {
        // Reads menuGroup.
        this.proxyState.Es().DD();
        return this.proxyState.Et().bc(this.columnInfo.menuGroupIndex);
    }

    @Override
    public boolean Em() {
        // Reads isChecked.
        this.proxyState.Es().DD();
        return this.proxyState.Et().aY(this.columnInfo.isCheckedIndex);
    }

    @Override
    public boolean En() {
        // Reads isSeparate.
        this.proxyState.Es().DD();
        return this.proxyState.Et().aY(this.columnInfo.isSeparateIndex);
    }

    @Override
    public boolean Eo() {
        // Reads isVisible.
        this.proxyState.Es().DD();
        return this.proxyState.Et().aY(this.columnInfo.isVisibleIndex);
    }

    @Override
    public String Ep() {
        // Reads partnerIcon.
        this.proxyState.Es().DD();
        return this.proxyState.Et().bc(this.columnInfo.partnerIconIndex);
    }

    @Override
    public String Eq() {
        // Reads sMenuIconAlt.
        this.proxyState.Es().DD();
        return this.proxyState.Et().bc(this.columnInfo.sMenuIconAltIndex);
    }

    @Override
    public boolean Er() {
        // Reads isHilight.
        this.proxyState.Es().DD();
        return this.proxyState.Et().aY(this.columnInfo.isHilightIndex);
    }

    /**
     * Writes isChecked; boolean setters have no null case.
     */
    @Override
    public void aY(boolean value) {
        this.proxyState.Es().DD();
        this.proxyState.Et().d(this.columnInfo.isCheckedIndex, value);
    }

    /**
     * Writes isSeparate.
     */
    @Override
    public void aZ(boolean value) {
        this.proxyState.Es().DD();
        this.proxyState.Et().d(this.columnInfo.isSeparateIndex, value);
    }

    /**
     * Writes isVisible.
     */
    @Override
    public void ba(boolean value) {
        this.proxyState.Es().DD();
        this.proxyState.Et().d(this.columnInfo.isVisibleIndex, value);
    }

    /**
     * Writes isHilight.
     */
    @Override
    public void bb(boolean value) {
        this.proxyState.Es().DD();
        this.proxyState.Et().d(this.columnInfo.isHilightIndex, value);
    }

    /**
     * Writes menuID, the key column; copy uses this to repeat the key after realm.a has created
     * the row.
     */
    @Override
    public void dp(String value) {
        this.proxyState.Es().DD();
        // Every String setter sends null to bh and other values to b, so a null is written to the
        // column instead of being passed to b.
        if (value == null) {
            this.proxyState.Et().bh(this.columnInfo.menuIDIndex);
        } else {
            this.proxyState.Et().b(this.columnInfo.menuIDIndex, value);
        }
    }

    /**
     * Writes sMenuIcon.
     */
    @Override
    public void dq(String value) {
        this.proxyState.Es().DD();
        if (value == null) {
            this.proxyState.Et().bh(this.columnInfo.sMenuIconIndex);
        } else {
            this.proxyState.Et().b(this.columnInfo.sMenuIconIndex, value);
        }
    }

    /**
     * Writes menuName.
     */
    @Override
    public void dr(String value) {
        this.proxyState.Es().DD();
        if (value == null) {
            this.proxyState.Et().bh(this.columnInfo.menuNameIndex);
        } else {
            this.proxyState.Et().b(this.columnInfo.menuNameIndex, value);
        }
    }

    /**
     * Writes menuThumb.
     */
    @Override
    public void ds(String value) {
        this.proxyState.Es().DD();
        if (value == null) {
            this.proxyState.Et().bh(this.columnInfo.menuThumbIndex);
        } else {
            this.proxyState.Et().b(this.columnInfo.menuThumbIndex, value);
        }
    }

    /**
     * Writes menuType.
     */
    @Override
    public void dt(String value) {
        this.proxyState.Es().DD();
        if (value == null) {
            this.proxyState.Et().bh(this.columnInfo.menuTypeIndex);
        } else {
            this.proxyState.Et().b(this.columnInfo.menuTypeIndex, value);
        }
    }

    /**
     * Writes menuGroup.
     */
    @Override
    public void du(String value) {
        this.proxyState.Es().DD();
        if (value == null) {
            this.proxyState.Et().bh(this.columnInfo.menuGroupIndex);
        } else {
            this.proxyState.Et().b(this.columnInfo.menuGroupIndex, value);
        }
    }

    /**
     * Writes partnerIcon.
     */
    @Override
    public void dv(String value) {
        this.proxyState.Es().DD();
        if (value == null) {
            this.proxyState.Et().bh(this.columnInfo.partnerIconIndex);
        } else {
            this.proxyState.Et().b(this.columnInfo.partnerIconIndex, value);
        }
    }

    /**
     * Writes sMenuIconAlt.
     */
    @Override
    public void dw(String value) {
        this.proxyState.Es().DD();
        if (value == null) {
            this.proxyState.Et().bh(this.columnInfo.sMenuIconAltIndex);
        } else {
            this.proxyState.Et().b(this.columnInfo.sMenuIconAltIndex, value);
        }
    }

    /**
     * Two proxies are equal when they have the same class, the same realm path, the same table
     * name from Ew() and the same value from Fr(); field values are never compared. So two proxies
     * for one row are equal, and so are their field values.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // getClass is compared instead of instanceof, so a plain MainMenuItem is never equal to a
        // proxy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MainMenuItemRealmProxy mainMenuItemRealmProxy = (MainMenuItemRealmProxy) obj;
        String path = this.proxyState.Es().getPath();
        String path2 = mainMenuItemRealmProxy.proxyState.Es().getPath();
        // Two null paths count as equal, and a null on only one side does not.
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        // The variable path is reused here for the table names, which are compared with the same
        // null handling.
        path = this.proxyState.Et().Ew().getName();
        path2 = mainMenuItemRealmProxy.proxyState.Et().Ew().getName();
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        // Compared with == on the long values, which settles the result once paths and names
        // match.
        if (!(this.proxyState.Et().Fr() == mainMenuItemRealmProxy.proxyState.Et().Fr())) {
            z = false;
        }
        return z;
    }

    /**
     * Writes iMenuIcon; the int is widened to long for l, so reading it back through Eg returns
     * the same value.
     */
    @Override
    public void fe(int value) {
        this.proxyState.Es().DD();
        this.proxyState.Et().l(this.columnInfo.iMenuIconIndex, value);
    }

    /**
     * Writes iMenuIconAlt in the same way.
     */
    @Override
    public void ff(int value) {
        this.proxyState.Es().DD();
        this.proxyState.Et().l(this.columnInfo.iMenuIconAltIndex, value);
    }

    /**
     * Uses the same three values as equals, so equal proxies get equal hashes. For example, a null
     * path, a null name and Fr() of 5 give 527, then 527*31 = 16337, then 16337*31 = 506447, and
     * finally 506447 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.Es().getPath();
        String name = this.proxyState.Et().Ew().getName();
        long rowIndex = this.proxyState.Et().Fr();
        // 527 is 17*31, a seed of 17 that has already gone through one multiply by 31.
        int hashCode = (path != null ? path.hashCode() : 0) + 527;
        hashCode = (hashCode * 31) + (name != null ? name.hashCode() : 0);
        hashCode *= 31;
        // XOR of the high and low halves folds the 64-bit value into the int hash.
        return hashCode + (int) (rowIndex ^ (rowIndex >>> 32));
    }

    /**
     * Builds one string with every field in FIELD_NAMES order, each in braces and separated by
     * commas.
     */
    @Override
    public String toString() {
        // An object that fails ak.i gets a fixed text, and none of the getters run.
        if (!ak.i(this)) {
            return "Invalid object";
        }
        // A null String field is shown as the word null. Each non-null String getter runs twice,
        // once for the test and once for the value.
        return "MainMenuItem = [" + "{menuID:" + (Ee() != null ? Ee() : "null") + "}" + "," + "{sMenuIcon:" + (Ef() != null ? Ef() : "null") + "}" + "," + "{iMenuIcon:" + Eg() + "}" + "," + "{iMenuIconAlt:" + Eh() + "}" + "," + "{menuName:" + (Ei() != null ? Ei() : "null") + "}" + "," + "{menuThumb:" + (Ej() != null ? Ej() : "null") + "}" + "," + "{menuType:" + (Ek() != null ? Ek() : "null") + "}" + "," + "{menuGroup:" + (El() != null ? El() : "null") + "}" + "," + "{isChecked:" + Em() + "}" + "," + "{isSeparate:" + En() + "}" + "," + "{isVisible:" + Eo() + "}" + "," + "{partnerIcon:" + (Ep() != null ? Ep() : "null") + "}" + "," + "{sMenuIconAlt:" + (Eq() != null ? Eq() : "null") + "}" + "," + "{isHilight:" + Er() + "}" + "]";
    }
}
