// Stand-in for the ommc mod's config class: only its enchant preview switch, on by default.
package com.github.Pridarel.ommc.config;

public class OMMCConfig {
    public static final Option EnchantmentPreview = new Option();

    public static class Option {
        private boolean value = true;

        public void setBooleanValue(boolean value) {
            this.value = value;
        }

        public boolean getBooleanValue() {
            return value;
        }
    }
}
