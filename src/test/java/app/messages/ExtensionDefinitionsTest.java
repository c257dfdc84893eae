package app.messages;

import static org.junit.Assert.assertSame;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

import org.junit.Test;

public class ExtensionDefinitionsTest {

    @Test
    public void registersEveryExtensionUnderItsTypeAndNumber() {
        ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
        ExtensionDefinitions.registerAllExtensions(registry);

        assertSame(ExtensionDefinitions.countExtension, registry.findLiteExtensionByNumber(ProtoBuf.Package.getDefaultInstance(), 151));
        assertSame(ExtensionDefinitions.chapterListExtension, registry.findLiteExtensionByNumber(ProtoBuf.Class.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.volumeListExtension, registry.findLiteExtensionByNumber(ProtoBuf.Constructor.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.pageListExtension, registry.findLiteExtensionByNumber(ProtoBuf.Function.getDefaultInstance(), 150));
        ProtoBuf.Property property = ProtoBuf.Property.getDefaultInstance();
        assertSame(ExtensionDefinitions.tagListExtension, registry.findLiteExtensionByNumber(property, 150));
        assertSame(ExtensionDefinitions.linkExtension, registry.findLiteExtensionByNumber(property, 151));
        assertSame(ExtensionDefinitions.noteListExtension, registry.findLiteExtensionByNumber(property, 152));
        assertSame(ExtensionDefinitions.bookmarkListExtension, registry.findLiteExtensionByNumber(property, 153));
        assertSame(ExtensionDefinitions.imageListExtension, registry.findLiteExtensionByNumber(ProtoBuf.EnumEntry.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.authorListExtension, registry.findLiteExtensionByNumber(ProtoBuf.ValueParameter.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.genreListExtension, registry.findLiteExtensionByNumber(ProtoBuf.Type.getDefaultInstance(), 150));
        assertSame(ExtensionDefinitions.sourceListExtension, registry.findLiteExtensionByNumber(ProtoBuf.TypeParameter.getDefaultInstance(), 150));
    }
}
