package scope;

/**
 * Which kinds of descriptors a scope query asks for, as a bit mask of kinds.
 */
public class DescriptorKindFilter {
    public static final int PACKAGES = 1 << 3;
    public static final int FUNCTIONS = 1 << 4;
    public static final int ALL_KINDS_MASK = (1 << 6) - 1;

    public static final DescriptorKindFilter ALL = new DescriptorKindFilter(ALL_KINDS_MASK);
    /**
     * The kinds a scope contributes when the caller names none: all of them, packages excluded.
     */
    public static final Default DEFAULT = new Default(ALL_KINDS_MASK, 0, PACKAGES);

    private final int kindMask;

    public DescriptorKindFilter(int kindMask) {
        this.kindMask = kindMask;
    }

    public int getKindMask() {
        return kindMask;
    }

    public static final class Default extends DescriptorKindFilter {
        private final int allowed;
        private final int denied;
        private final int excluded;

        Default(int allowed, int denied, int excluded) {
            super(~(denied | excluded) & allowed);
            this.allowed = allowed;
            this.denied = denied;
            this.excluded = excluded;
        }

        public int getAllowed() {
            return allowed;
        }

        public int getDenied() {
            return denied;
        }

        public int getExcluded() {
            return excluded;
        }
    }
}
