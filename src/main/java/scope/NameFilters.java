package scope;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Name filters for scope queries.
 */
public final class NameFilters {
    private NameFilters() {
    }

    public static final class All {
        private static final Function1<Name, Boolean> ALL = name -> true;

        private All() {
        }

        public static Function1<Name, Boolean> getAll() {
            return ALL;
        }
    }
}
