package com.valravel.application;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int autosportRed=0x7f060021;
    public static int black=0x7f06002b;
    public static int colorAccent=0x7f060049;
    public static int colorPrimary=0x7f060056;
    public static int colorPrimaryDark=0x7f060057;
    public static int ic_launcher_background=0x7f0600c2;
    public static int new_ms_background=0x7f06037a;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_splash=0x7f08007e;
    public static int ic_launcher_foreground=0x7f0800af;
    public static int ic_logo_clear=0x7f0800b0;
    public static int ic_svg_teaser_2=0x7f0800be;
    public static int outbrainlogo=0x7f080128;
    public static int resources_images_autosport=0x7f080130;
    public static int resources_images_autosportlogo=0x7f080131;
    public static int resources_images_autosportswoosh=0x7f080132;
    public static int resources_images_calendarimport=0x7f080133;
    public static int resources_images_dot=0x7f080134;
    public static int resources_images_f1delogo=0x7f080135;
    public static int resources_images_f1deswoosh=0x7f080136;
    public static int resources_images_f1logowhite=0x7f080137;
    public static int resources_images_logo=0x7f080138;
    public static int resources_images_motorsporttotal=0x7f080139;
    public static int resources_images_msswoosh=0x7f08013a;
    public static int resources_images_mstswoosh=0x7f08013b;
    public static int rn_edit_text_material=0x7f08013c;
  }

  public static final class id {
    private id() {}

    public static int elementsubtitle=0x7f090164;
    public static int elementtitle=0x7f090165;
    public static int elemetimage=0x7f090166;
    public static int header=0x7f0901b1;
    public static int outbrain_image_layout=0x7f0902e0;
    public static int outbrain_rec_container=0x7f0902e7;
    public static int outbrain_rec_disclosure_image_view=0x7f0902e8;
    public static int outrain_logo=0x7f0902ed;
    public static int recommended_by=0x7f090323;
    public static int scrollLayout=0x7f090349;
    public static int spotim_destruct_replace_fragment_id=0x7f090399;
    public static int spotim_destruct_replace_fragment_root_id=0x7f09039a;
    public static int you_may_like=0x7f09048d;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port=0x7f0a0046;
    public static int react_native_inspector_proxy_port=0x7f0a0047;
  }

  public static final class layout {
    private layout() {}

    public static int sample_outbrain_header_view=0x7f0c00df;
    public static int sample_outrain_element=0x7f0c00e0;
    public static int sample_outrain_native_view=0x7f0c00e1;
    public static int sample_piano_webwrapper_view=0x7f0c00e2;
    public static int sample_spotim_wrapper_view=0x7f0c00e3;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0e0000;
    public static int ic_launcher_background=0x7f0e0001;
    public static int ic_launcher_foreground=0x7f0e0002;
    public static int ic_launcher_round=0x7f0e0003;
    public static int teaser=0x7f0e0004;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f110020;
    public static int chartbeat_domain=0x7f11004a;
    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f11004c;
    public static int default_web_client_id=0x7f110064;
    public static int firebase_database_url=0x7f110078;
    public static int gcm_defaultSenderId=0x7f110079;
    public static int google_api_key=0x7f11007b;
    public static int google_app_id=0x7f11007c;
    public static int google_crash_reporting_api_key=0x7f11007d;
    public static int google_storage_bucket=0x7f11007e;
    public static int onetrust_id=0x7f1100fd;
    public static int outbrain_id=0x7f11012a;
    public static int outbrain_key=0x7f11012b;
    public static int project_id=0x7f110134;
    public static int szm_offer_id=0x7f110165;
    public static int szm_url=0x7f110166;
    public static int yoc_domain=0x7f11016f;
  }

  public static final class style {
    private style() {}

    public static int AppTheme=0x7f12000d;
    public static int SplashTheme=0x7f1201c8;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] OutbrainHeaderView={};
    public static int[] OutrainElement={};
    public static int[] OutrainNativeView={};
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config=0x7f140006;
  }
}
