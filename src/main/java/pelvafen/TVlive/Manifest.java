/*
 * Holds a custom permission name as a compile-time string constant, grouped under a nested
 * permission class.
 */
package pelvafen.TVlive;

public final class Manifest { 
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "pelvafen.TVlive.permission.C2D_MESSAGE";
    }
}
