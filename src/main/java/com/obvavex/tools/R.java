package com.obvavex.tools;

/**
 * Class containing resource identifiers.
 */
public final class R {

  private R() {}

  public static final class color {
    private color() {}
    public static final int black = 0x7f050021;
    public static final int purple_200 = 0x7f050270;
    public static final int purple_500 = 0x7f050271;
    public static final int purple_700 = 0x7f050272;
    public static final int teal_200 = 0x7f05027f;
    public static final int teal_700 = 0x7f050280;
    public static final int white = 0x7f0502b9;
  }

  public static final class drawable {
    private drawable() {}
    public static final int ic_launcher_background = 0x7f07008b;
    public static final int ic_launcher_foreground = 0x7f07008c;
    public static final int mylogoe = 0x7f0700cf;
    public static final int mylogoq = 0x7f0700d0;
    public static final int mylogor = 0x7f0700d1;
    public static final int mylogow = 0x7f0700d2;
    public static final int mylogoz = 0x7f0700d3;
  }

  public static final class id {
    private id() {}
    public static final int ad_title_creative_btn_layout = 0x7f080046;
    public static final int diaBut = 0x7f080096;
    public static final int diaProg = 0x7f080097;
    public static final int dsgfiugwo8wfg289892892892 = 0x7f0800a9;
    public static final int dsgfshkbjkhwohdsfiu38838932 = 0x7f0800aa;
    public static final int eireuryewu = 0x7f0800b0;
    public static final int ereyrweuii = 0x7f0800b7;
    public static final int ertwtqeet = 0x7f0800b8;
    public static final int ertwtqeet2 = 0x7f0800b9;
    public static final int fdigf38fgowe7uifgs = 0x7f0800be;
    public static final int fhui7898798383 = 0x7f0800bf;
    public static final int icon_source_layout = 0x7f0800e1;
    public static final int iiooo3 = 0x7f0800e5;
    public static final int includeincludeinclude = 0x7f0800ea;
    public static final int ioppii = 0x7f0800f0;
    public static final int itiywt4 = 0x7f0800f3;
    public static final int iuyutytiuy = 0x7f0800f4;
    public static final int iv_listitem_dislike = 0x7f0800f5;
    public static final int iv_listitem_icon = 0x7f0800f6;
    public static final int iv_listitem_video = 0x7f0800f7;
    public static final int j2383939 = 0x7f0800f8;
    public static final int ooeoeoro = 0x7f080156;
    public static final int rerwerw = 0x7f080172;
    public static final int rtetywrt1 = 0x7f08017a;
    public static final int sdgebrsdf = 0x7f080185;
    public static final int sdofghws9fg = 0x7f080186;
    public static final int skajdd21g80s8h0 = 0x7f0801a9;
    public static final int trieytiti = 0x7f0801f9;
    public static final int tt_ad_logo = 0x7f080200;
    public static final int tt_creative_btn = 0x7f080235;
    public static final int tv_listitem_ad_desc = 0x7f080318;
    public static final int tv_listitem_ad_title = 0x7f080319;
    public static final int uiiuui = 0x7f08031a;
    public static final int uioqerre = 0x7f08031b;
    public static final int urryete1 = 0x7f080320;
    public static final int uuyyouupp3 = 0x7f080322;
    public static final int uwueuurut2 = 0x7f080323;
    public static final int wgter4y346h = 0x7f080334;
    public static final int wttryyuuy = 0x7f08033b;
    public static final int yiewtr = 0x7f08033e;
    public static final int yoi = 0x7f08033f;
    public static final int yterretryt = 0x7f080340;
    public static final int yuyyuytu2 = 0x7f080341;
  }

  public static final class layout {
    private layout() {}
    public static final int activity_base_data_dg = 0x7f0b001c;
    public static final int activity_frestivity = 0x7f0b001d;
    public static final int activity_frestivity_one = 0x7f0b001e;
    public static final int activity_frestivity_oneb = 0x7f0b001f;
    public static final int activity_frestivity_two = 0x7f0b0020;
    public static final int base_data = 0x7f0b0021;
    public static final int frestivity_one_dialoga = 0x7f0b0032;
    public static final int frestivity_one_dialogb = 0x7f0b0033;
    public static final int frestivity_one_dialogc = 0x7f0b0034;
    public static final int list_adapter = 0x7f0b0035;
    public static final int listitem_ad_title_creative_btn_layout = 0x7f0b0036;
    public static final int new_api_listitem_pangle_feed_ad_view = 0x7f0b006a;
    public static final int new_api_listitem_pangle_feedad_icon_source_layout = 0x7f0b006b;
  }

  public static final class mipmap {
    private mipmap() {}
    public static final int ic_launcher = 0x7f0d0000;
    public static final int ic_launcher_foreground = 0x7f0d0001;
    public static final int ic_launcher_round = 0x7f0d0002;
  }

  public static final class string {
    private string() {}
    public static final int brand1 = 0x7f0f0025;
    public static final int brand2 = 0x7f0f0026;
    public static final int brand3 = 0x7f0f0027;
    public static final int brand4 = 0x7f0f0028;
    public static final int brand5aiid = 0x7f0f0029;
    public static final int brand5ban300 = 0x7f0f002a;
    public static final int brand5ban50 = 0x7f0f002b;
    public static final int brand5int = 0x7f0f002c;
    public static final int brand5nat = 0x7f0f002d;
    public static final int brand5open = 0x7f0f002e;
    public static final int intro = 0x7f0f003b;
  }

  public static final class style {
    private style() {}
    public static final int Theme_CObvavex = 0x7f100214;
  }

  public static final class xml {
    private xml() {}
    public static final int sharedpath = 0x7f120000;
  }
}
