// Stand-in for Minecraft's Identifier ("namespace:path", namespace minecraft when omitted).
package net.minecraft;

public class class_2960 {
    private final String namespace, path;

    /**
     * No character check here, while Minecraft's Identifier throws on an invalid id.
     */
    public class_2960(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = id.substring(colon + 1);
    }

    public String method_12832() { return path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
