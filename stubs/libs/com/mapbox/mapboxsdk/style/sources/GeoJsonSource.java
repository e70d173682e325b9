// Stand-in for Mapbox Maps SDK v9's GeoJsonSource: keeps a copy of its features and clusters points per zoom level.
package com.mapbox.mapboxsdk.style.sources;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private final GeoJsonOptions options;
    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id) {
        this(id, null, new GeoJsonOptions());
    }

    public GeoJsonSource(String id, FeatureCollection featureCollection, GeoJsonOptions options) {
        super(id);
        this.options = options;
        setGeoJson(featureCollection);
    }

    /** Takes a copy, as the map does: later changes to the given features show only once they are set again. */
    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> given = featureCollection == null ? null : featureCollection.features();
        features = given == null ? new ArrayList<>() : copy(given);
    }

    /** The source's features (cluster-free) that pass the filter; all of them for a null filter. */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> found = new ArrayList<>();
        for (Feature feature : copy(features)) {
            if (filter == null || Boolean.TRUE.equals(filter.evaluate(feature.properties(), 0))) found.add(feature);
        }
        return found;
    }

    /** Up to limit points of the cluster, from offset on. */
    public FeatureCollection getClusterLeaves(Feature cluster, long limit, long offset) {
        List<Feature> leaves = new ArrayList<>();
        JsonObject properties = cluster.properties();
        if (properties != null && properties.has("cluster_id")) {
            long clusterId = properties.get("cluster_id").getAsLong();
            for (List<Integer> group : groups((int) (clusterId % 32))) {
                if (group.get(0) * 32L + clusterId % 32 != clusterId) continue;
                for (long i = offset; i < group.size() && i < offset + limit; i++) {
                    leaves.add(copy(features.get(group.get((int) i))));
                }
            }
        }
        return FeatureCollection.fromFeatures(leaves);
    }

    /**
     * What the map draws at this zoom: with clustering on and up to clusterMaxZoom, points closer than clusterRadius
     * pixels become one cluster feature (cluster, cluster_id, point_count, point_count_abbreviated) at their mean.
     */
    public List<Feature> renderedFeatures(double zoom) {
        int level = (int) Math.floor(zoom);
        if (!options.cluster || level > options.clusterMaxZoom) return copy(features);
        List<Feature> rendered = new ArrayList<>();
        for (List<Integer> group : groups(level)) {
            if (group.size() == 1) {
                rendered.add(copy(features.get(group.get(0))));
                continue;
            }
            double x = 0, y = 0;
            for (int index : group) {
                Point point = (Point) features.get(index).geometry();
                x += mercatorX(point.longitude()) / group.size();
                y += mercatorY(point.latitude()) / group.size();
            }
            JsonObject properties = new JsonObject();
            properties.addProperty("cluster", true);
            properties.addProperty("cluster_id", group.get(0) * 32L + level);
            properties.addProperty("point_count", group.size());
            properties.addProperty("point_count_abbreviated", String.valueOf(group.size()));
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
            rendered.add(Feature.fromGeometry(Point.fromLngLat(x * 360 - 180, latitude), properties));
        }
        return rendered;
    }

    /** Indices of the features grouped at a zoom level; each group starts with its first feature, in feature order. */
    private List<List<Integer>> groups(int level) {
        double worldSize = 512 * Math.pow(2, level);
        boolean[] taken = new boolean[features.size()];
        List<List<Integer>> groups = new ArrayList<>();
        for (int i = 0; i < features.size(); i++) {
            if (taken[i]) continue;
            List<Integer> group = new ArrayList<>();
            group.add(i);
            if (features.get(i).geometry() instanceof Point) {
                Point first = (Point) features.get(i).geometry();
                for (int j = i + 1; j < features.size(); j++) {
                    if (taken[j] || !(features.get(j).geometry() instanceof Point)) continue;
                    Point other = (Point) features.get(j).geometry();
                    double dx = (mercatorX(other.longitude()) - mercatorX(first.longitude())) * worldSize;
                    double dy = (mercatorY(other.latitude()) - mercatorY(first.latitude())) * worldSize;
                    if (Math.hypot(dx, dy) <= options.clusterRadius) {
                        taken[j] = true;
                        group.add(j);
                    }
                }
            }
            groups.add(group);
        }
        return groups;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }

    private static List<Feature> copy(List<Feature> features) {
        return FeatureCollection.fromJson(FeatureCollection.fromFeatures(features).toJson()).features();
    }

    private static Feature copy(Feature feature) {
        return Feature.fromJson(feature.toJson());
    }
}
