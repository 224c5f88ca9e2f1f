// Stand-in for the LemonHello dialog library (net.lemonsoft.lemonhello): one dialog button, its
// title and the delegate its tap calls.
package net.lemonsoft.lemonhello;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class LemonHelloAction {
    private String title;
    private LemonHelloActionDelegate delegate;

    public LemonHelloAction(String title, LemonHelloActionDelegate delegate) {
        this.title = title;
        this.delegate = delegate;
    }

    public String getTitle() {
        return title;
    }

    public LemonHelloActionDelegate getDelegate() {
        return delegate;
    }
}
