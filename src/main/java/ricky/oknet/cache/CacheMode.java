package ricky.oknet.cache;

/**
 * 缓存模式
 */
public enum CacheMode {
    /**
     * 按照HTTP协议的默认缓存规则(客户端未配置磁盘缓存时即不缓存)
     */
    DEFAULT
}
