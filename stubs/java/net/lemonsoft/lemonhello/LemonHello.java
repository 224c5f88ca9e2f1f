// Stand-in for the LemonHello dialog library (net.lemonsoft.lemonhello): factory for a filled-in
// dialog description.
package net.lemonsoft.lemonhello;

public class LemonHello {
    public static LemonHelloInfo getInformationHello(String title, String content) {
        return new LemonHelloInfo().setTitle(title).setContent(content);
    }
}
