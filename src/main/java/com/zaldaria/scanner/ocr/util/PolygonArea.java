/*
 * Computes a polygon's area from its ordered vertices using the shoelace sum.
 */
package com.zaldaria.scanner.ocr.util;

import android.graphics.PointF;

import java.util.List;

public class PolygonArea {
    public static double polygonArea(List<PointF> vertices) {
        double area = 0;

        for (int i = 0; i < vertices.size(); i++) {
            // The modulo joins the last vertex back to the first. The square (0,0), (2,0), (2,2),
            // (0,2) sums to 8, giving area 4; fewer than three vertices give 0.
            int j = (i + 1) % vertices.size();
            area += (vertices.get(i).x * vertices.get(j).y - vertices.get(j).x * vertices.get(i).y);
        }

        area /= 2.0;

        // 鞋带公式得到有向面积，取绝对值返回
        return (area > 0) ? area : -area;
    }
}
