package scope;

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
            DescriptorKindFilter.Default maskSource = DescriptorKindFilter.DEFAULT;
            // A kind is present only if it is allowed and neither denied nor excluded; computed
            // once from the default filter when this class loads.
            flags =  ~((maskSource.getDenied() | maskSource.getExcluded())) & maskSource.getAllowed();
        }

        private Present() {}
    }

    public final static class Absent extends Mask {
        public final static Absent INSTANCE = new Absent();

        public int getFlags() {
            // Absent carries no kind bits at all.
            return 0;
        }

        private Absent() {}
    }
}
