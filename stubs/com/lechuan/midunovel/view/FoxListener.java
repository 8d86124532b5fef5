// Stand-in for the Fox/Tuia (lechuan midunovel) ad SDK (com.lechuan.midunovel.view): events under the SDK's obfuscated names: a() received,
// b() failed, c() load error, d() exposure, e() closed, f() clicked, a(message) activity message.
package com.lechuan.midunovel.view;

public interface FoxListener {
    void a();

    void b();

    void c();

    void d();

    void e();

    void f();

    void a(String message);
}
