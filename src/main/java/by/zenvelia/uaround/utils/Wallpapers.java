package by.zenvelia.uaround.utils;

public class Wallpapers {

    /**
     * A chat wallpaper: its image file, and whether it is the one chosen.
     */
    public static class Wallpaper {

        private final String file;
        private final boolean selected;

        public Wallpaper(String file, boolean selected) {
            this.file = file;
            this.selected = selected;
        }

        public String getFile() {
            return file;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
