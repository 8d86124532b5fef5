// Stand-in for the Fox ad SDK's listener (obfuscated names): a() the ad is loaded, b() it failed
// to load, e() the user closed it; the other calls are kept for the adapters that implement them.
package com.lechuan.midunovel.view;

public interface FoxListener {
    void a(String s);

    void a();

    void b();

    void c();

    void d();

    void e();

    void f();
}
