package app.messages;

import java.util.List;

import k4.c_2;
import k4.d_2;
import k4.g_2;
import k4.l_2;
import k4.n_2;
import k4.q_2;
import k4.s_2;
import k4.u;

import r4.i_2;
import r4.z;

public final class ExtensionDefinitions {

    /**
     * Field number 151 on l_2 holds a single Integer with default 0, unlike the repeated message
     * extensions below.
     */
    public static final i_2.f<l_2, Integer> countExtension = i_2.j(l_2.F(), 0, null, null, 151, z.b_2.INT32, Integer.class);
    /**
     * The list extensions share number 150 but sit on different containing types, so each type
     * needs its own definition.
     */
    public static final i_2.f<c_2, List<k4.b_2>> chapterListExtension = i_2.i(c_2.f0(), k4.b_2.u(), null, 150, z.b_2.MESSAGE, false, k4.b_2.class);
    public static final i_2.f<d_2, List<k4.b_2>> volumeListExtension = i_2.i(d_2.C(), k4.b_2.u(), null, 150, z.b_2.MESSAGE, false, k4.b_2.class);
    public static final i_2.f<k4.i_2, List<k4.b_2>> pageListExtension = i_2.i(k4.i_2.N(), k4.b_2.u(), null, 150, z.b_2.MESSAGE, false, k4.b_2.class);
    public static final i_2.f<n_2, List<k4.b_2>> tagListExtension = i_2.i(n_2.L(), k4.b_2.u(), null, 150, z.b_2.MESSAGE, false, k4.b_2.class);
    /**
     * n_2 carries four extensions, so each needs a distinct number: 150 tags, 151 link, 152 notes,
     * 153 bookmarks. Reusing one of these would clash on that type.
     */
    public static final i_2.f<n_2, List<k4.b_2>> noteListExtension = i_2.i(n_2.L(), k4.b_2.u(), null, 152, z.b_2.MESSAGE, false, k4.b_2.class);
    public static final i_2.f<n_2, List<k4.b_2>> bookmarkListExtension = i_2.i(n_2.L(), k4.b_2.u(), null, 153, z.b_2.MESSAGE, false, k4.b_2.class);
    /**
     * This is the only singular message extension, so it passes G() both as its default and as its
     * message prototype.
     */
    public static final i_2.f<n_2, k4.b_2.b_3.c_2> linkExtension = i_2.j(n_2.L(), k4.b_2.b_3.c_2.G(), k4.b_2.b_3.c_2.G(), null, 151, z.b_2.MESSAGE, k4.b_2.b_3.c_2.class);
    public static final i_2.f<g_2, List<k4.b_2>> imageListExtension = i_2.i(g_2.y(), k4.b_2.u(), null, 150, z.b_2.MESSAGE, false, k4.b_2.class);
    public static final i_2.f<u, List<k4.b_2>> authorListExtension = i_2.i(u.D(), k4.b_2.u(), null, 150, z.b_2.MESSAGE, false, k4.b_2.class);
    public static final i_2.f<q_2, List<k4.b_2>> genreListExtension = i_2.i(q_2.S(), k4.b_2.u(), null, 150, z.b_2.MESSAGE, false, k4.b_2.class);
    public static final i_2.f<s_2, List<k4.b_2>> sourceListExtension = i_2.i(s_2.F(), k4.b_2.u(), null, 150, z.b_2.MESSAGE, false, k4.b_2.class);

    /**
     * Every definition above must be added here, or a parse with this registry leaves that field
     * unrecognised.
     */
    public static void registerAllExtensions(r4.g_2 registry) {
        registry.a(countExtension);
        registry.a(chapterListExtension);
        registry.a(volumeListExtension);
        registry.a(pageListExtension);
        registry.a(tagListExtension);
        registry.a(noteListExtension);
        registry.a(bookmarkListExtension);
        registry.a(linkExtension);
        registry.a(imageListExtension);
        registry.a(authorListExtension);
        registry.a(genreListExtension);
        registry.a(sourceListExtension);
    }

}
