// Stand-in for Google Mobile Ads (play-services-ads, not on Maven Central): the targeting of an ad
// request.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Date birthday;
    private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final List<String> testDevices;
    private final Boolean childDirected;
    private final boolean designedForFamilies;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        birthday = builder.birthday;
        gender = builder.gender;
        keywords = builder.keywords;
        location = builder.location;
        testDevices = builder.testDevices;
        childDirected = builder.childDirected;
        designedForFamilies = builder.designedForFamilies;
        networkExtras = builder.networkExtras;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Location getLocation() {
        return location;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class Builder {
        private Date birthday;
        private int gender;
        private final Set<String> keywords = new LinkedHashSet<>();
        private Location location;
        private final List<String> testDevices = new ArrayList<>();
        private Boolean childDirected;
        private boolean designedForFamilies;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder setBirthday(Date value) {
            birthday = value;
            return this;
        }

        public Builder setGender(int value) {
            gender = value;
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setLocation(Location value) {
            location = value;
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean value) {
            childDirected = value;
            return this;
        }

        public Builder setIsDesignedForFamilies(boolean value) {
            designedForFamilies = value;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
