/*
 * Holds one permission name as a string constant.
 */
package ti.modules.titanium.ui;

public final class Manifest {
    public final static class permission {
        /**
         * A compile-time constant, so code that uses it copies the value in when compiled.
         */
        public final static String C2D_MESSAGE="com.example.sampleapp.permission.C2D_MESSAGE";
    }
}
