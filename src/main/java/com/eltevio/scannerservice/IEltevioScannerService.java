package com.eltevio.scannerservice;

/**
 * EltevioScannerService用コールバック
 */
public interface IEltevioScannerService {

    
    /**
     * バーコード読み取り結果通知コールバック
     *
     * @param codedata バーコードデータ
     */
    @SuppressWarnings("unused")
    public void onReadData(String codedata);
    
    /**
     * Timeout通知コールバック
     */
    @SuppressWarnings("unused")
    public void onTimeout();

}
