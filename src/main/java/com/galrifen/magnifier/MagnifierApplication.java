/*
 * Sets up process-wide services when the app starts. onCreate first runs initializeSdks, which
 * loads the bundled config into the shared RemoteConfig, starts its background refresh, reads the
 * product id lists through ConfigUtils and builds the billing client. It then assembles an image
 * loader configuration and installs it in the ImageLoader singleton. The constructor has to run
 * first, because it creates the empty product collections and the purchase listener that
 * initializeSdks fills and hands to the billing builder. RemoteConfig and ImageLoader are shared
 * singletons, each guarded by its own monitor.
 */
package com.galrifen.magnifier;

import a7.ImageUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.util.Log;

import c5.ConfigUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.zzbe;
import com.facebook.appevents.k_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import f.LifecycleHelper;

import f6.SimpleBitmapDisplayer;

import o2.ImageLoaderEngine;

import r3.BaseImageDownloader;

import r4.FileNameGenerator;

import r8.DiskCache;

import t8.LruMemoryCache;

import u8.DisplayImageOptions;
import u8.ImageLoader;
import u8.ImageLoaderConfiguration;
import u8.ImageLoaderConfigBuilder;

import v7.BillingSetupListener;

import x8.BaseImageDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

import l8.EventLogger;
import l8.MagnifierApp;
import l8.PrefsHelper;
import l8.PurchaseListener;
import l8.RemoteConfig;

import y3.Logger;

/**
 * Application subclass whose product collections and billing fields are inherited from
 * MagnifierApp and filled during startup.
 */
public class MagnifierApplication extends MagnifierApp {
    public FirebaseAnalytics firebaseAnalytics;
    public k_2 appEventsLogger;

    /**
     * Starts every product collection empty and details as null, so initializeSdks can append ids
     * and queries to them. The purchase listener created here is later given to the billing
     * builder, so it must exist before initializeSdks runs. The LifecycleHelper instance is not
     * kept in any field.
     */
    public MagnifierApplication() {
        productDetailsMap = new HashMap<>();
        purchaseMap = new HashMap<>();
        inAppSkus = new Vector<>();
        inAppQueries = new LinkedList<>();
        subSkus = new Vector<>();
        subQueries = new LinkedList<>();
        details = null;
        new LifecycleHelper(this, 9);
        purchaseListener = new PurchaseListener(this);
    }

    /**
     * Called from onCreate rather than by the system. It runs the base onCreate, then sets up
     * logging, the remote config, the product lists and billing, in that order.
     */
    public final void initializeSdks() {
        super.onCreate();
        EventLogger.eventListener = new PrefsHelper(this, 28);
        String packageName = getPackageName();
        Logger.enabled = false;
        Logger.tag = packageName;
        Logger.log("Application has initialized");
        RemoteConfig instance = RemoteConfig.getInstance();
        Context context = MagnifierApp.context;
        String remoteUrl = (String) ConfigUtils.getValue(this, "REMOTE_CONF_URL");
        // The labeled block lets a failed read leave the synchronized section early without
        // setting initialized, so a later call runs the whole setup again.
        initConfig:
        synchronized (instance) {
            // Only a successful first pass fills the instance; once initialized is true, the whole
            // block is skipped.
            if (!instance.initialized) {
                instance.context = context;
                instance.remoteUrl = remoteUrl;
                StringBuilder pathBuilder = new StringBuilder().append(context.getFilesDir().getPath()).append("/");
                String versionName = null;
                PackageManager packageManager = context.getPackageManager();
                try {
                    versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The copy is named after the app version, for example the files dir path plus
                // "/2.1", so a new version gets a fresh copy of the asset. If the version lookup
                // threw, versionName stays null and the file name becomes "null".
                instance.configPath = pathBuilder.append(versionName).toString();
                try {
                    // Copy the bundled config out of the assets on first run of this version
                    File file = new File(instance.configPath);
                    // An existing file for this version is reused as is; it is copied again only
                    // after a failed read deleted it.
                    if (!file.exists()) {
                        InputStream input = context.getAssets().open("conf.bs");
                        file.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // Copies in 1024-byte chunks and writes only the count actually read, so a
                        // 2500-byte asset goes out as 1024, 1024 and 452 bytes.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = input.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        input.close();
                        fileOutputStream.close();
                    }
                    // Parsing runs on every pass through this block, whether the file was just
                    // copied or already present.
                    instance.config = RemoteConfig.parseConfig(instance.configPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.logWithTag("RemoteConfig", "io exception happen when parse config file");
                    // A partly copied or unreadable file is deleted, so the next launch copies the
                    // asset again.
                    new File(instance.configPath).delete();
                    break initConfig;
                }
                if (instance.remoteUrl != null) {
                    Logger.logWithTag("RemoteConfig", instance.remoteUrl);
                } else {
                    Logger.logWithTag("RemoteConfig", "remoteURL null");
                }
                // initialized is set before the refresh starts. refreshing is checked and set
                // under the same lock, so repeated calls here start no second refresh thread while
                // it stays true.
                instance.initialized = true;
                if (!instance.refreshing) {
                    instance.refreshing = true;
                    Logger.logWithTag("RemoteConfig", "do the real refreshing");
                    new Thread(new androidx.activity.ConfigRefreshTask(instance, 19)).start();
                }
            }
        }
        // Each value is a space-separated list of product ids; a null value simply adds nothing
        // for that plan.
        String inAppSkuList = (String) ConfigUtils.getValue(this, "SKU_PRO_INAPP");
        String weeklySkuList = (String) ConfigUtils.getValue(this, "SKU_PRO_SUB_WEEKLY");
        String monthlySkuList = (String) ConfigUtils.getValue(this, "SKU_PRO_SUB_MONTHLY");
        String yearlySkuList = (String) ConfigUtils.getValue(this, "SKU_PRO_SUB_YEARLY");
        String giftSkuList = (String) ConfigUtils.getValue(this, "SKU_PRO_GIFT_SUB_YEARLY");
        // In-app ids go to inAppSkus and inAppQueries paired with the type "inapp". The four
        // subscription lists below all feed the shared subSkus and subQueries with "subs", in
        // weekly, monthly, yearly and gift order.
        if (inAppSkuList != null) {
            for (String sku : inAppSkuList.split(" ")) {
                this.inAppSkus.add(sku);
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
                productBuilder.a = sku;
                productBuilder.b = "inapp";
                this.inAppQueries.add(productBuilder.a());
            }
        }
        if (weeklySkuList != null) {
            for (String sku : weeklySkuList.split(" ")) {
                this.subSkus.add(sku);
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
                productBuilder.a = sku;
                productBuilder.b = "subs";
                this.subQueries.add(productBuilder.a());
            }
        }
        if (monthlySkuList != null) {
            for (String sku : monthlySkuList.split(" ")) {
                this.subSkus.add(sku);
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
                productBuilder.a = sku;
                productBuilder.b = "subs";
                this.subQueries.add(productBuilder.a());
            }
        }
        if (yearlySkuList != null) {
            for (String sku : yearlySkuList.split(" ")) {
                this.subSkus.add(sku);
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
                productBuilder.a = sku;
                productBuilder.b = "subs";
                this.subQueries.add(productBuilder.a());
            }
        }
        // Gift ids are handled exactly like the other subscription ids, so nothing in subSkus
        // marks them apart.
        if (giftSkuList != null) {
            for (String sku : giftSkuList.split(" ")) {
                this.subSkus.add(sku);
                QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(0);
                productBuilder.a = sku;
                productBuilder.b = "subs";
                this.subQueries.add(productBuilder.a());
            }
        }
        // The billing client is built only after every query list is filled. It uses the purchase
        // listener created in the constructor, and the setup listener receives this application
        // object.
        BillingClient.Builder builder = new BillingClient.Builder(this);
        builder.c = this.purchaseListener;
        builder.a = new zzbe();
        this.billingClient = builder.a();
        this.billingClient.c(new BillingSetupListener(this));
    }

    /**
     * initializeSdks must come first, since it is what calls the base onCreate; the rest of this
     * method builds the image loader configuration.
     */
    @Override
    public final void onCreate() {
        initializeSdks();
        // Every builder field is cleared explicitly, so each null check below takes its default
        // branch and both custom-executor flags stay false.
        ImageLoaderConfigBuilder configBuilder = new ImageLoaderConfigBuilder();
        configBuilder.taskExecutor = null;
        configBuilder.taskExecutorForCachedImages = null;
        configBuilder.customExecutor = false;
        configBuilder.customExecutorForCachedImages = false;
        configBuilder.memoryCache = null;
        configBuilder.diskCache = null;
        configBuilder.diskCacheFileNameGenerator = null;
        configBuilder.downloader = null;
        configBuilder.defaultDisplayImageOptions = null;
        configBuilder.writeLogs = false;
        Context applicationContext = getApplicationContext();
        configBuilder.context = applicationContext;
        // This true overrides the false set just above, and it is the value the decoder receives
        // below.
        configBuilder.writeLogs = true;
        if (configBuilder.taskExecutor == null) {
            // Two separate executors are created with the same arguments: one for new loads and
            // one for cached images.
            configBuilder.taskExecutor = ImageUtils.createExecutor(3, 3, 1);
        } else {
            configBuilder.customExecutor = true;
        }
        if (configBuilder.taskExecutorForCachedImages == null) {
            configBuilder.taskExecutorForCachedImages = ImageUtils.createExecutor(3, 3, 1);
        } else {
            configBuilder.customExecutorForCachedImages = true;
        }
        if (configBuilder.diskCache == null) {
            if (configBuilder.diskCacheFileNameGenerator == null) {
                configBuilder.diskCacheFileNameGenerator = new FileNameGenerator(26);
            }
            FileNameGenerator fileNameGenerator = configBuilder.diskCacheFileNameGenerator;
            File cacheDir = ImageUtils.getCacheDirectory(applicationContext, false);
            File imagesDir = new File(cacheDir, "uil-images");
            // Fall back to the cache dir itself when the subfolder can't be created
            File individualCacheDir = imagesDir.exists() || imagesDir.mkdir() ? imagesDir : cacheDir;
            File reserveCacheDir = ImageUtils.getCacheDirectory(applicationContext, true);
            configBuilder.diskCache = new DiskCache(reserveCacheDir, individualCacheDir, fileNameGenerator);
        }
        if (configBuilder.memoryCache == null) {
            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // An eighth of the available memory class, in bytes
            int cacheSize = ((applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                    ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            // For example, a class of 192 MB gives 192 * 1048576 / 8
            // = 25165824 bytes (24 MB). The int product stays in range only while the class is
            // below 2048 MB.
            configBuilder.memoryCache = new LruMemoryCache(cacheSize);
        }
        if (configBuilder.downloader == null) {
            configBuilder.downloader = new BaseImageDownloader(applicationContext);
        }
        // decoder is not cleared above, so this branch depends on the builder starting it as null.
        if (configBuilder.decoder == null) {
            boolean writeLogs = configBuilder.writeLogs;
            configBuilder.decoder = new BaseImageDecoder(writeLogs);
        }
        // Default display options have no placeholder resources or drawables and no delay, leave
        // memory and disk caching off, and decode with a fresh BitmapFactory.Options.
        if (configBuilder.defaultDisplayImageOptions == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            SimpleBitmapDisplayer displayer = new SimpleBitmapDisplayer(26);
            DisplayImageOptions displayOptions = new DisplayImageOptions();
            displayOptions.imageResOnLoading = 0;
            displayOptions.imageResForEmptyUri = 0;
            displayOptions.imageResOnFail = 0;
            displayOptions.imageOnLoading = null;
            displayOptions.imageForEmptyUri = null;
            displayOptions.imageOnFail = null;
            displayOptions.resetViewBeforeLoading = false;
            displayOptions.cacheInMemory = false;
            displayOptions.cacheOnDisk = false;
            displayOptions.imageScaleType = 3;
            displayOptions.decodingOptions = options;
            displayOptions.delayBeforeLoading = 0;
            displayOptions.considerExifParams = false;
            displayOptions.extraForDownloader = null;
            displayOptions.displayer = displayer;
            displayOptions.handler = null;
            displayOptions.isSyncLoading = false;
            configBuilder.defaultDisplayImageOptions = displayOptions;
        }
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration(configBuilder);
        ImageLoader instance = ImageLoader.getInstance();
        synchronized (instance) {
            // Only the first configuration is installed; a later call keeps the existing engine
            // and configuration and only logs a warning.
            if (instance.configuration == null) {
                ImageUtils.logInfo("Initialize ImageLoader with configuration");
                instance.engine = new ImageLoaderEngine(configuration);
                instance.configuration = configuration;
            } else {
                ImageUtils.logMessage(Log.WARN, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
    }
}
