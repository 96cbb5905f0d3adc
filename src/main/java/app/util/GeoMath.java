/*
 * Scores how closely a second track of longitude and latitude points follows a first one, and
 * measures distances between coordinates. pathMatchRatio resamples the first path into points
 * about meterPerStep apart, walks the second path in similar steps, pairs each of its samples with
 * the nearest unused reference sample, and averages a credit between 0 and 1. haversineDistance
 * supplies every distance in that process, while lineDistance hands two DPoints to the AMap
 * converter.
 */
package app.util;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoMath {
    public static float lineDistance(DPoint p1, DPoint p2) {
        return CoordinateConverter.calculateLineDistance(p1, p2);
    }

    /**
     * Each path row holds longitude at index 0 and latitude at index 1; successMeters is the
     * distance within which a sample earns full credit. The result is the mean credit over all
     * samples of path2, or 0 when path2 has fewer than two points.
     */
    public static double pathMatchRatio(double[][] path1, double[][] path2, double meterPerStep, double successMeters) {
        List<Double> longitudes = new ArrayList<>();
        List<Double> latitudes = new ArrayList<>();
        int size1 = path1.length;
        int size2 = path2.length;

        int m = 0;
        for (int i = 0; i < size1 - 1; i++) {
            double oLongitude= path1[i][0];
            double oLatitude = path1[i][1];
            double dLongitude = path1[i+1][0];
            double dLatitude = path1[i+1][1];

            // Swaps the ends so each segment runs from the smaller to the larger longitude, which
            // keeps long_t below non-negative.
            if(dLongitude < oLongitude) {
                dLongitude = path1[i][0];
                dLatitude = path1[i][1];
                oLongitude = path1[i+1][0];
                oLatitude = path1[i+1][1];
            }

            double distance = GeoMath.haversineDistance(oLatitude, oLongitude, dLatitude, dLongitude);
            double steps = distance / meterPerStep;
            // If there are not more than one step in between 2 points, put one step there
            if (steps < 1)
                steps = 1;

            // Takes floor(steps)+1 samples at fractions j/steps: a 25 m segment at 10 m per step
            // gives steps 2.5 and samples at 0, 0.4 and 0.8, so the far end is reached only when
            // steps is whole.
            for (int j = 0; j <= steps; j++) {
                if (oLongitude != dLongitude) {
                    // Latitude per unit of longitude, so long_t*m_t*j moves latitude by the same
                    // fraction j/steps as longitude.
                    double m_t = (dLatitude - oLatitude) / (dLongitude - oLongitude);
                    double long_t = (dLongitude - oLongitude) / steps;
                    longitudes.add(oLongitude * 1.000 + long_t * j);
                    if(dLatitude == oLatitude) {
                        latitudes.add(oLatitude);
                    } else {
                        int factor = (dLatitude > oLatitude? 1 : (dLatitude == oLatitude ? 0 :-1));
                        latitudes.add(oLatitude * 1.000 + (long_t * m_t * j) * 1.000);
                    }
                } else {
                    // Equal longitudes leave the slope undefined, so only latitude is stepped.
                    longitudes.add(dLongitude);
                    double lat_t = (dLatitude - oLatitude) / steps;
                    if (dLatitude == oLatitude) {
                        latitudes.add(oLatitude);
                    }
                    else {
                        int factor = (dLatitude > oLatitude? 1 : (dLatitude == oLatitude ? 0 :-1));
                        latitudes.add(oLatitude * 1.000 + lat_t * j * 1.000);
                    }
                }
                // m counts every reference sample and bounds the nearest-point search below.
                m++;
            }
        }

        String s = "";
        String st = "";
        for (int i = 0; i < longitudes.size(); i++) {
            st += (longitudes.get(i) + ",");
        }

        for (int i = 0; i < latitudes.size(); i++) {
            s += (latitudes.get(i) + ",");
        }

        double m1d = 0;
        double matched_steps = 0;
        // Nearest distance found; starts at the 999.99 each sample resets it to, and keeps its last
        // value when no point is left to compare
        double d = 999.99;
        for (int i = 0; i < size2 - 1; i++) {
            double oLongitude2 = path2[i][0];
            double oLatitude2 = path2[i][1];
            double dLongitude2 = path2[i + 1][0];
            double dLatitude2 = path2[i + 1][1];
            if(dLongitude2 < oLongitude2) {
                dLongitude2 = path2[i][0];
                dLatitude2 = path2[i][1];
                oLongitude2 = path2[i+1][0];
                oLatitude2 = path2[i+1][1];
            }
            // Step count here is rounded to one decimal, e.g. 23.46 m at 10 m per step gives 2.3,
            // and the loop below then takes 3 samples starting at the origin and never reaching
            // the far end.
            double distance2 = Math.round(GeoMath.haversineDistance(oLatitude2, oLongitude2, dLatitude2, dLongitude2) * 1.000 / meterPerStep * 10) / 10.0;
            // If there are not more than one step in between 2 points, put one step there
            if (distance2 < 1)
                distance2 = 1;

            int matched_pos = -1;
            for (int j = 0; j < distance2; j++) {
                double lon = oLongitude2;
                double lat = oLatitude2;
                if (oLongitude2 != dLongitude2) {
                    double m_t2 = (dLatitude2 - oLatitude2) / (dLongitude2 - oLongitude2);
                    double long_t2 = (dLongitude2 - oLongitude2) / (distance2 * 1.000);
                    lon = oLongitude2 * 1.000 + long_t2 * j;
                    if(dLatitude2 == oLatitude2) {
                        lat = oLatitude2;
                    } else {
                        int factor2 = (dLatitude2 > oLatitude2? 1 : (dLatitude2 == oLatitude2 ? 0 :-1));
                        lat = oLatitude2 * 1.000 + (long_t2 * m_t2 * j);
                    }
                } else {
                    lon = dLongitude2;
                    double lat_t2 = (dLatitude2 - oLatitude2) / (1.000 * distance2);
                    if (dLatitude2 == oLatitude2){
                        lat = oLatitude2;
                    } else {
                        int factor2 = (dLatitude2 > oLatitude2? 1 : (dLatitude2 == oLatitude2 ? 0 :-1));
                        lat = oLatitude2 * 1.000 + lat_t2 * j;
                    }
                }
                boolean first = true;
                int p_temp_pos = -1;
                // Linear scan for the nearest reference sample not yet taken, stopping early at
                // one closer than 0.1 m.
                for (int k = 0; k < m; k++) {
                    // Taken samples are overwritten with -1, so the search never pairs with them
                    // again.
                    if (longitudes.get(k) * 1.000 == -1 || latitudes.get(k) * 1.000 == -1) {
                        continue;
                    }
                    double d_t = GeoMath.haversineDistance(lat, lon, latitudes.get(k), longitudes.get(k));
                    if (first) {
                        first = false;
                        d = d_t;
                        matched_pos = k;
                    }
                    else {
                        if (d_t * 1.000 < d * 1.000) {
                            d = d_t;
                            matched_pos = k;
                        }
                    }
                    if (d_t * 1.000 < 0.1) {
                        p_temp_pos = k;
                        break;
                    }
                }
                // Without a near-exact hit, the nearest position found so far is used
                if (p_temp_pos == -1) {
                    p_temp_pos = matched_pos;
                }
                // Credit is 1 within successMeters and drops by 1/50 per metre beyond it: with
                // successMeters 20, a nearest distance of 45 m scores (50-25)/50 = 0.5, and 70 m
                // or more scores nothing and leaves the reference sample free.
                if (d * 1.000 <= successMeters * 1.000) {
                    m1d++;
                    if (p_temp_pos != -1){
                        longitudes.set(p_temp_pos, -1.0);
                        latitudes.set(p_temp_pos, -1.0);
                    }
                } else {
                    double _score = 50 - (d * 1.000 - successMeters * 1.000);
                    if (_score > 0) {
                        m1d += _score / 50;
                        if (p_temp_pos != -1){
                            longitudes.set(p_temp_pos, -1.0);
                            latitudes.set(p_temp_pos, -1.0);
                        }
                    }
                }
                d = 999.99;
                matched_pos = p_temp_pos;
                // Every path2 sample counts toward the denominator, matched or not.
                matched_steps++;
            }
        }

        double p1m1 = 0;
        // Guards the division when path2 produced no samples.
        if (matched_steps < 0.0001)
            return 0;
        p1m1 = m1d * 1.000 / (matched_steps * 1.000);
        return p1m1;
    }

    /**
     * Haversine formula with the WGS84 equatorial radius of 6378.137 km; arguments take latitude
     * before longitude, unlike the path arrays.
     */
    public static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        lat1 = (lat1 * Math.PI) / 180;
        lat2 = (lat2 * Math.PI) / 180;

        double lngDiff = ((lng1 * Math.PI) / 180 - (lng2 * Math.PI) / 180);
        double latDiff = lat1 - lat2;
        double a = Math.pow(Math.sin(latDiff / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(lngDiff / 2), 2);
        double distance = 2 * Math.asin(Math.sqrt(a)) * 6378.137;

        // Converts kilometres to metres rounded to 0.1 m: 1.23456 km becomes round(12345.6)/10 =
        // 1234.6.
        return Math.round(distance * 10000 / 10 * 10) / 10.0;
    }
}
