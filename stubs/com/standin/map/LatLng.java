// Stand-in for a map SDK's position type (no map SDK is named by the app): latitude and longitude in degrees.
package com.standin.map;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }

    /** "lat,lng" in degrees, or null when the text is not a position. */
    public static LatLng parse(String text) {
        if (text == null) return null;
        String[] parts = text.trim().split("\\s*,\\s*");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0]);
            double lng = Double.parseDouble(parts[1]);
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new LatLng(lat, lng);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
