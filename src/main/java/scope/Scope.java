/*
 * Looks up classifiers by name, and collects descriptors filtered by kind and by name.
 * ScopeDefaults.getContributedDescriptors stands in for default arguments: bits in defaultsMask
 * swap the passed filters for the all-kinds or all-names filter, then it delegates to the scope.
 */
package scope;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface Scope {
    ClassifierDescriptor getContributedClassifier(Name name, NoLookupLocation location);

    Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter);

    final class ScopeDefaults {
        /**
         * Bit 1 of defaultsMask means use all kinds and bit 2 means use all names, replacing
         * whatever was passed.
         */
        public static Collection<DeclarationDescriptor> getContributedDescriptors(Scope scope, DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter, int defaultsMask, Object markerObject) {
            // Any non-null marker makes the call fail with UnsupportedOperationException; only a
            // null marker proceeds.
            if (markerObject != null) {
                throw new UnsupportedOperationException(new StringBuilder().append("Super calls with default arguments not supported in this target, function: ").append("getContributedDescriptors").toString());
            } else {
                // For example, defaultsMask 3 replaces both filters, so every descriptor is
                // requested; 0 passes both arguments through unchanged.
                if ((defaultsMask & 1) != 0) {
                    kindFilter = DescriptorKindFilter.ALL;
                }
                if ((defaultsMask & 2) != 0) {
                    nameFilter = MemberScope.Companion.getALL_NAME_FILTER();
                }
                // The filtering itself is done by the scope's own implementation.
                return scope.getContributedDescriptors(kindFilter, nameFilter);
            }
        }
    }
}
