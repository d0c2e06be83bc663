/*
 * Builds a JSON path string from parallel arrays of segment kinds, names and indexes, starting at
 * the root symbol "$" and appending one piece per segment.
 */
package app.errors;

public final class JsonPathFormatter {

    /**
     * These are the kind codes read by toPath, and only the array and field kinds add text.
     */
    public static final int KIND_ARRAY_INDEX = 1;
    public static final int KIND_ARRAY_WILDCARD = 2;
    public static final int KIND_FIELD = 3;
    public static final int KIND_FIELD_WILDCARD = 4;
    public static final int KIND_RECURSIVE_FIELD = 5;
    public static final int KIND_FILTER = 6;
    public static final int KIND_SCRIPT = 7;
    public static final int KIND_ROOT = 8;

    /**
     * kinds must hold at least size entries, while names and indexes are read only at positions
     * whose kind uses them.
     */
    public static String toPath(
            int size,
            int[] kinds,
            String[] names,
            int[] indexes
    ) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i = 0; i < size; i++) {
            // Both array kinds print the stored index, so a wildcard also shows a number. Filter,
            // script, root and unknown kinds add nothing. Example: size 2, kinds {3,1}, names
            // {"items",null}, indexes {0,4} gives "$.items[4]".
            switch (kinds[i]) {
                case KIND_ARRAY_INDEX:
                case KIND_ARRAY_WILDCARD:
                    sb.append('[').append(indexes[i]).append(']');
                    break;
                case KIND_FIELD:
                case KIND_FIELD_WILDCARD:
                case KIND_RECURSIVE_FIELD:
                    sb.append('.');
                    // A null name still leaves the dot, so that segment renders as ".".
                    if (names[i] != null) {
                        sb.append(names[i]);
                    }
                    break;
                default:
                    break;
            }
        }
        return sb.toString();
    }
}
