/*
 * Checks that ExtensionDefinitions.registerAllExtensions puts each of its extensions into a fresh
 * registry, so that a lookup by containing metadata message type and extension number returns that
 * exact extension object.
 */
package app.messages;

import static org.junit.Assert.assertSame;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

import org.junit.Test;

public class ExtensionDefinitionsTest {

    @Test
    public void registersEveryExtensionUnderItsTypeAndNumber() {
        // A fresh registry starts empty, so every hit below comes from the single
        // registerAllExtensions call.
        ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
        ExtensionDefinitions.registerAllExtensions(registry);

        // Package's extension is looked up under 151, while most other types use 150; assertSame
        // demands the very same static field, not an equal one.
        assertSame(ExtensionDefinitions.packageFqName, registry.findLiteExtensionByNumber(ProtoBuf.Package.getDefaultInstance(), 151));
        assertSame(ExtensionDefinitions.classAnnotation, registry.findLiteExtensionByNumber(ProtoBuf.Class.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.constructorAnnotation, registry.findLiteExtensionByNumber(ProtoBuf.Constructor.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.functionAnnotation, registry.findLiteExtensionByNumber(ProtoBuf.Function.getDefaultInstance(), 150));
        // One default Property instance serves the four lookups, which sit at consecutive numbers
        // 150 to 153 on the same containing type.
        ProtoBuf.Property property = ProtoBuf.Property.getDefaultInstance();
        assertSame(ExtensionDefinitions.propertyAnnotation, registry.findLiteExtensionByNumber(property, 150));
        assertSame(ExtensionDefinitions.compileTimeValue, registry.findLiteExtensionByNumber(property, 151));
        assertSame(ExtensionDefinitions.propertyGetterAnnotation, registry.findLiteExtensionByNumber(property, 152));
        assertSame(ExtensionDefinitions.propertySetterAnnotation, registry.findLiteExtensionByNumber(property, 153));
        assertSame(ExtensionDefinitions.enumEntryAnnotation, registry.findLiteExtensionByNumber(ProtoBuf.EnumEntry.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.parameterAnnotation, registry.findLiteExtensionByNumber(ProtoBuf.ValueParameter.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.typeAnnotation, registry.findLiteExtensionByNumber(ProtoBuf.Type.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.typeParameterAnnotation, registry.findLiteExtensionByNumber(ProtoBuf.TypeParameter.getDefaultInstance(), 150));
    }
}
