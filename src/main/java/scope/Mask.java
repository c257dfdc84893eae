/*
 * Two singleton masks that report descriptor-kind bits. Present yields every kind in
 * DescriptorKindFilter's ALL_KINDS mask except functions and variables, and Absent yields 0,
 * meaning no kinds. toString returns "Present" or "Absent".
 */
package scope;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public abstract class Mask {
    public abstract int getFlags();

    public String toString() {
        return getClass().getSimpleName();
    }

    public final static class Present extends Mask {
        public final static Present INSTANCE = new Present();

        private final static int flags;

        public int getFlags() {
            return flags;
        }

        static {
            // The final AND with ALL_KINDS_MASK drops the high bits that ~ turns on, so only
            // defined kinds remain.
            DescriptorKindFilter.Companion maskSource = DescriptorKindFilter.Companion;
            // Every kind but functions and variables; computed once when this class loads.
            flags =  ~((maskSource.getFUNCTIONS_MASK() | maskSource.getVARIABLES_MASK())) & maskSource.getALL_KINDS_MASK();
        }

        private Present() {}
    }

    public final static class Absent extends Mask {
        public final static Absent INSTANCE = new Absent();

        public int getFlags() {
            return 0;
        }

        private Absent() {}
    }
}
