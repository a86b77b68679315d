package tsou.lib.base;

import java.io.Serializable;

/**
 * 数据基类: Serializable, so that a bean can travel in an Intent.
 */
public class TsouBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
