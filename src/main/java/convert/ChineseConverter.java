/*
 * Converts between simplified and traditional Chinese through one shared instance whose two
 * methods hand the text straight to opencc4j's ZhConverterUtil and return its result.
 */
package convert;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * 简繁体转换，交给 opencc4j 完成
 */
public final class ChineseConverter {

    private static final ChineseConverter INSTANCE = new ChineseConverter();

    public static ChineseConverter getInstance() {
        return INSTANCE;
    }

    public String toSimplified(String text) {
        return ZhConverterUtil.toSimple(text);
    }

    public String toTraditional(String text) {
        return ZhConverterUtil.toTraditional(text);
    }
}
