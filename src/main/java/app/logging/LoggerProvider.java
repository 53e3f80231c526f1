package app.logging;

import uk.co.senab.photoview.log.Logger;
import uk.co.senab.photoview.log.LoggerDefault;

/**
 * One static logger shared by all callers; after setLogger(null), getLogger returns null.
 */
public abstract class LoggerProvider
{
    /**
     * Starts as a LoggerDefault, so getLogger is non-null until setLogger runs.
     */
    private static Logger logger = new LoggerDefault();

    /**
     * 获取当前使用的日志记录器
     *
     * @return <code>Logger</code>
     */
    public static Logger getLogger()
    {
        return logger;
    }

    /**
     * 设置日志记录器
     *
     * @param logger 日志记录器
     */
    public static void setLogger(final Logger logger)
    {
        LoggerProvider.logger = logger;
    }

}
