package app.game.util;

import com.valdetro.valdetro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Pool of background gradients (hex color pairs) and the list of drawable ids.
 */
public abstract class ColorPalette {

    /**
     * Both stay null until pickRandomColors first runs.
     */
    public static String colorStart, colorEnd;
    public static Integer ballResourceId;
    /**
     * Holds the pairs not yet used in the current cycle. Each pick removes one, and an empty pool
     * is refilled from COLOR_PAIRS.
     */
    public static final ArrayList<List<String>> colorPairs = new ArrayList<>();
    public static final Random random = new Random();

    /**
     * Picks a random gradient pair (hex strings) and removes it from the pool so the
     * same pair is not picked again until the pool is refilled.
     */
    public static void pickRandomColors() {
        if (colorPairs.isEmpty()) {
            fillColorPool();
        }
        // The refill above must come first, because nextInt needs a positive bound. COLOR_PAIRS is
        // non-empty, so the pool always holds a pair here.
        final int index = random.nextInt(colorPairs.size());
        final List<String> pair = colorPairs.get(index);
        colorStart = pair.get(0);
        colorEnd = pair.get(1);
        // With 8 pairs, eight calls use each pair once and the ninth refills the pool. The last
        // pair of one cycle can come up again first in the next.
        colorPairs.remove(index);
    }

    /**
     * Adds every drawable id of {@code RESOURCE_IDS} to {@code resourceIdList}.
     */
    public static void loadResourceIds() {
        // Appends without clearing, so a second call adds every id again.
        for (int id : RESOURCE_IDS) {
            resourceIdList.add(id);
        }
    }

    /**
     * Appends without clearing. pickRandomColors only calls this when the pool is empty, so no pair
     * is duplicated.
     */
    public static void fillColorPool() {
        // Each COLOR_PAIRS[i] becomes its own {start, end} List pair, kept as a separate
        // element rather than flattened, so pickRandomColors picks one pair per cycle and
        // the "remove after pick" guarantee keeps the two colors of a pair together.
        for (String[] pair : COLOR_PAIRS) {
            // The copy means changing a pool entry leaves the COLOR_PAIRS row as it was.
            colorPairs.add(new ArrayList<>(Arrays.asList(pair)));
        }
    }

    /** Pairs of [start, end] hex colors for the background gradient. */
    public static final String[][] COLOR_PAIRS = {
        {"#9C27B0", "#7B1FA2"}, // Roxo
        {"#2196F3", "#1976D2"}, // Azul
        {"#00BCD4", "#0097A7"}, // Ciano
        {"#4CAF50", "#388E3C"}, // Verde
        {"#acb033", "#8c920b"}, // Verde-oliva
        {"#ed8a2b", "#c96d1c"}, // Laranja
        {"#cb4287", "#aa266a"}, // Magenta
        {"#caa900", "#a88b00"}  // Amarelo
    };

    public static final ArrayList<Integer> resourceIdList = new ArrayList<>();

    /** Drawable resource ids, 32 total. */
    public static final int[] RESOURCE_IDS = {
        R.drawable.ball1, R.drawable.ball2, R.drawable.ball3, R.drawable.ball4,
        R.drawable.ball5, R.drawable.ball6, R.drawable.ball7, R.drawable.ball8,
        R.drawable.ball9, R.drawable.ball10, R.drawable.ball11, R.drawable.ball12,
        R.drawable.ball13, R.drawable.ball14, R.drawable.ball15, R.drawable.ball16,
        R.drawable.ball17, R.drawable.ball18, R.drawable.ball19, R.drawable.ball20,
        R.drawable.ball21, R.drawable.ball22, R.drawable.ball23, R.drawable.ball24,
        R.drawable.ball25, R.drawable.ball26, R.drawable.ball27, R.drawable.ball28,
        R.drawable.ball29, R.drawable.ball30, R.drawable.ball31, R.drawable.ball32
    };

}
