/*
 * Tests Scope.ScopeDefaults.getContributedDescriptors and the flags of Mask.Present and
 * Mask.Absent. RecordingScope stores the filters each call passes to it, so a test can see which
 * filters the default method kept for a given mask and which it replaced. The Mask flags are
 * checked against the kinds fully excluded by kotlin-reflect's NonExtensions and TopLevelPackages.
 */
package scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

import org.junit.Test;

public class ScopeTest {

    /** Records the filters it is asked with. */
    private static class RecordingScope implements Scope {
        final List<Object> asked = new ArrayList<>();

        @Override
        public ClassifierDescriptor getContributedClassifier(Name name, NoLookupLocation location) {
            return null;
        }

        @Override
        public Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
            // Each call adds its kind filter and then its name filter. After the three calls in
            // the first test, entries 0 and 1 belong to mask 0, entries 2 and 3 to mask 1, and
            // entries 4 and 5 to mask 2.
            asked.add(kindFilter);
            asked.add(nameFilter);
            return new ArrayList<>();
        }
    }

    @Test
    public void defaultsReplaceTheFiltersChosenByTheMask() {
        // Neither FUNCTIONS nor a name filter that rejects every name matches a default, so
        // assertSame and the invoke below can tell a kept filter from a substituted one.
        DescriptorKindFilter kinds = DescriptorKindFilter.FUNCTIONS;
        Function1<Name, Boolean> names = name -> false;
        RecordingScope scope = new RecordingScope();

        Scope.ScopeDefaults.getContributedDescriptors(scope, kinds, names, 0, null);
        Scope.ScopeDefaults.getContributedDescriptors(scope, kinds, names, 1, null);
        Scope.ScopeDefaults.getContributedDescriptors(scope, kinds, names, 2, null);

        assertSame(kinds, scope.asked.get(0));
        assertSame(names, scope.asked.get(1));
        // Mask 1 (bit 0) expects ALL in place of the kind filter while the names pass through.
        // Mask 2 (bit 1) expects the reverse, with a name filter that accepts a name the given one
        // rejects.
        assertSame(DescriptorKindFilter.ALL, scope.asked.get(2));
        assertSame(names, scope.asked.get(3));
        assertSame(kinds, scope.asked.get(4));
        assertTrue(((Function1<Name, Boolean>) scope.asked.get(5)).invoke(Name.identifier("any")));
    }

    @Test
    public void aMarkerObjectIsRefused() {
        try {
            // The test passes only if this throws UnsupportedOperationException; fail() runs only
            // when the call returns normally.
            Scope.ScopeDefaults.getContributedDescriptors(new RecordingScope(), null, null, 3, new Object());
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void masksExcludeWhatTheLibrarysNonExtensionsAndTopLevelPackagesExclude() {
        assertEquals(DescriptorKindExclude.NonExtensions.INSTANCE.getFullyExcludedDescriptorKinds(), Mask.Present.INSTANCE.getFlags());
        assertEquals(DescriptorKindExclude.TopLevelPackages.INSTANCE.getFullyExcludedDescriptorKinds(), Mask.Absent.INSTANCE.getFlags());
    }
}
