// Stand-in for the MoPub ad SDK (com.mopub): start-up done, under the SDK's obfuscated name a().
package com.mopub.common;

public interface SdkInitializationListener {
    void a();
}
