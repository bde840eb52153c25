// Stand-in for the htmlspanner library (net.nightwhistler.htmlspanner), which is not served:
// finds the font family for a CSS font-family name.
package net.nightwhistler.htmlspanner;

public interface FontResolver {

    FontFamily getDefaultFont();

    FontFamily getSerifFont();

    FontFamily getSansSerifFont();

    FontFamily getMonoSpaceFont();

    FontFamily getFont(String name);
}
