// Stand-in for kotlin.text.Regex (renamed): pattern = nativePattern.
package f6;

import java.util.regex.Pattern;

public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
