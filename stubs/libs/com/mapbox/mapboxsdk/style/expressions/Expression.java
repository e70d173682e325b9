// Stand-in for Mapbox Maps SDK v9's Expression: the style expressions the app builds, evaluated against a feature.
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Objects;

public class Expression {
    private final String operator;
    private final Object[] arguments;

    private Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression literal(Number number) {
        return new Expression("literal", number);
    }

    public static Expression literal(String string) {
        return new Expression("literal", string);
    }

    public static Expression literal(Object object) {
        return new Expression("literal", object);
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression has(String key) {
        return new Expression("has", key);
    }

    public static Expression has(Expression key) {
        return new Expression("has", key);
    }

    public static Expression eq(Expression compareOne, String compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression eq(Expression compareOne, boolean compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression all(Expression... input) {
        return new Expression("all", (Object[]) input);
    }

    public static Expression not(Expression input) {
        return new Expression("!", input);
    }

    /** condition, output, condition, output, ..., fallback */
    public static Expression switchCase(Expression... input) {
        return new Expression("case", (Object[]) input);
    }

    public static Expression toBool(Expression input) {
        return new Expression("to-boolean", input);
    }

    public static Expression toString(Expression input) {
        return new Expression("to-string", input);
    }

    public static Expression zoom() {
        return new Expression("zoom");
    }

    public static Expression step(Expression input, Expression defaultOutput, Stop... stops) {
        Object[] arguments = new Object[stops.length + 2];
        arguments[0] = input;
        arguments[1] = defaultOutput;
        System.arraycopy(stops, 0, arguments, 2, stops.length);
        return new Expression("step", arguments);
    }

    public static Stop stop(Object input, Object output) {
        return new Stop(input, output);
    }

    /** The value for a feature with these properties at this zoom (Boolean, Double, String, a literal, or null). */
    public Object evaluate(JsonObject properties, double zoom) {
        // The SDK's Expression has no Java evaluation, because its renderer evaluates expressions
        // natively; here Layer.matches, Layer.evaluate and GeoJsonSource.querySourceFeatures call
        // this instead.
        switch (operator) {
            case "literal":
                return arguments[0];
            case "get":
                return properties == null ? null : value(properties.get(String.valueOf(argument(0, properties, zoom))));
            case "has":
                return properties != null && properties.has(String.valueOf(argument(0, properties, zoom)));
            case "==": {
                Object one = argument(0, properties, zoom), two = argument(1, properties, zoom);
                if (one instanceof Number && two instanceof Number) {
                    return ((Number) one).doubleValue() == ((Number) two).doubleValue();
                }
                return Objects.equals(one, two);
            }
            case "all":
                for (int i = 0; i < arguments.length; i++) {
                    if (!Boolean.TRUE.equals(argument(i, properties, zoom))) return false;
                }
                return true;
            case "!":
                return !Boolean.TRUE.equals(argument(0, properties, zoom));
            case "case":
                for (int i = 0; i + 1 < arguments.length; i += 2) {
                    if (Boolean.TRUE.equals(argument(i, properties, zoom))) return argument(i + 1, properties, zoom);
                }
                return argument(arguments.length - 1, properties, zoom);
            case "to-boolean":
                return truthy(argument(0, properties, zoom));
            case "to-string":
                return text(argument(0, properties, zoom));
            case "zoom":
                return zoom;
            case "step": {
                Object input = argument(0, properties, zoom);
                double at = input instanceof Number ? ((Number) input).doubleValue() : Double.NaN;
                Object output = argument(1, properties, zoom);
                for (int i = 2; i < arguments.length; i++) {
                    Stop stop = (Stop) arguments[i];
                    if (at >= ((Number) stop.input).doubleValue()) output = resolve(stop.output, properties, zoom);
                }
                return output;
            }
            default:
                throw new IllegalStateException("Unknown expression " + operator);
        }
    }

    private Object argument(int index, JsonObject properties, double zoom) {
        return resolve(arguments[index], properties, zoom);
    }

    private static Object resolve(Object argument, JsonObject properties, double zoom) {
        return argument instanceof Expression ? ((Expression) argument).evaluate(properties, zoom) : argument;
    }

    private static Object value(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (!element.isJsonPrimitive()) return element.toString();
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) return primitive.getAsDouble();
        return primitive.getAsString();
    }

    private static boolean truthy(Object value) {
        if (value == null) return false;
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number != 0 && !Double.isNaN(number);
        }
        return !(value instanceof String) || !((String) value).isEmpty();
    }

    private static String text(Object value) {
        if (value == null) return "";
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && !Double.isInfinite(number)
                    ? String.valueOf((long) number) : String.valueOf(number);
        }
        return value.toString();
    }

    public static class Stop {
        private final Object input;
        private final Object output;

        Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }
    }
}
