/*
 * Supplies the Titanium runtime with fixed application metadata. Every getter returns a constant,
 * and the constructor ignores its TiApplication argument, so all instances answer identically.
 */
package de.dalnoto;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class Formel1DeAppInfo implements ITiAppInfo
{
    private static final String LCAT = "AppInfo" ;

    /**
     * The application argument is accepted to fit the caller's construction call but is not stored
     * or used.
     */
    public Formel1DeAppInfo(TiApplication app) { }
    public String getDeployType() { return "production" ; }
    public String getId() { return "de.dalnoto" ; }
    public String getName() { return "Formel1.de" ; }
    public String getVersion() { return "3.6.0" ; }
    public String getPublisher() { return "Sample Publisher Ltd" ; }
    public String getUrl() { return "http://www.app-publisher.example" ; }
    public String getCopyright() { return "1997-2017 Sample Publisher Ltd, Samplecity" ; }
    public String getDescription() { return "Formel1.DE App: Mehr PS" ; }
    public String getIcon() { return "appicon.png" ; }
    /**
     * Always false, so the runtime is told analytics are off for this app.
     */
    public boolean isAnalyticsEnabled() { return false ; }
    public String getGUID() { return "29fdc15f-3c9a-4447-9491-806e76949292" ; }
    public boolean isFullscreen() { return false ; }
    public String getBuildType() { return "" ; }

}
