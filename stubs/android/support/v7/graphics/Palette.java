// Stand-in for palette-v7's Palette (android.support.v7.graphics.Palette), written for this project.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

/** The vibrant colour of a bitmap: the most saturated, mid-light colour that covers a fair part of it. */
public final class Palette
{
    private final Swatch vibrant;

    private Palette(Swatch vibrantSwatch)
    {
        vibrant = vibrantSwatch;
    }

    /** Null when no colour of the bitmap is vibrant. */
    public Swatch getVibrantSwatch()
    {
        return vibrant;
    }

    /** Works in the background and tells the listener on the main thread. */
    public static void generateAsync(Bitmap bitmap, PaletteAsyncListener listener)
    {
        // Nothing is returned, while the real generateAsync returns the AsyncTask.
        new AsyncTask<Void, Void, Palette>()
        {
            @Override
            protected Palette doInBackground(Void... none)
            {
                return new Palette(findVibrant(bitmap));
            }

            @Override
            protected void onPostExecute(Palette palette)
            {
                listener.onGenerated(palette);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Samples about 10000 pixels into 4096 colour boxes (4 bits a channel), then scores each box's mean colour by
     * saturation, closeness of lightness to 0.5 and share of the pixels. Boxes under saturation 0.35 or outside
     * lightness 0.3..0.7 are not vibrant.
     */
    private static Swatch findVibrant(Bitmap bitmap)
    {
        // The real Palette quantizes by median cut, so its vibrant colour can differ from this
        // one.
        int step = Math.max(1, (int) Math.sqrt(bitmap.getWidth() * (double) bitmap.getHeight() / 10000));
        long[] sums = new long[4096 * 4];
        int most = 1;
        for (int y = 0; y < bitmap.getHeight(); y += step)
        {
            for (int x = 0; x < bitmap.getWidth(); x += step)
            {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) < 128)
                {
                    continue;
                }
                int box = 4 * ((Color.red(c) >> 4) << 8 | (Color.green(c) >> 4) << 4 | Color.blue(c) >> 4);
                sums[box] += Color.red(c);
                sums[box + 1] += Color.green(c);
                sums[box + 2] += Color.blue(c);
                most = (int) Math.max(most, ++sums[box + 3]);
            }
        }
        Swatch best = null;
        double bestScore = 0;
        for (int box = 0; box < sums.length; box += 4)
        {
            long n = sums[box + 3];
            if (n == 0)
            {
                continue;
            }
            int r = (int) (sums[box] / n), g = (int) (sums[box + 1] / n), b = (int) (sums[box + 2] / n);
            int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
            double light = (max + min) / 510.0;
            double saturation = max == min ? 0 : (max - min) / (255.0 * (1 - Math.abs(2 * light - 1)));
            double score = 3 * saturation + 6 * (1 - 2 * Math.abs(light - 0.5)) + (double) n / most;
            if (saturation >= 0.35 && light >= 0.3 && light <= 0.7 && score > bestScore)
            {
                bestScore = score;
                best = new Swatch(Color.rgb(r, g, b));
            }
        }
        return best;
    }

    public static final class Swatch
    {
        private final int rgb;

        Swatch(int rgb)
        {
            this.rgb = rgb;
        }

        public int getRgb()
        {
            return rgb;
        }
    }

    public interface PaletteAsyncListener
    {
        void onGenerated(Palette palette);
    }
}
