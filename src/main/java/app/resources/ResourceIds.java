/*
 * Integer constants grouped into nested classes by kind, each named after its own value in
 * hexadecimal. Within a nested class every value shares the same top two bytes, so the ids differ
 * only in their low 16 bits. StyleableIds also holds int arrays plus index constants that give
 * each entry's position in its array.
 */
package app.resources;

public final class ResourceIds
{
	/**
	 * Every value starts with 0x7F04. For example, ID_7F040057 = 0x7F040000 + 0x57 = 2130968576 +
	 * 87 = 2130968663. Each of these values also appears as a literal entry in a StyleableIds
	 * array, so a change here is not carried into the arrays.
	 */
	public static final class AttrIds
	{
		public static final int ID_7F040057 = 2130968663;
		public static final int ID_7F04022A = 2130969130;
		public static final int ID_7F04022C = 2130969132;
		public static final int ID_7F04022D = 2130969133;
		public static final int ID_7F04022E = 2130969134;
		public static final int ID_7F04022F = 2130969135;
		public static final int ID_7F040230 = 2130969136;
		public static final int ID_7F040231 = 2130969137;
		public static final int ID_7F040233 = 2130969139;
		public static final int ID_7F040234 = 2130969140;
		public static final int ID_7F040235 = 2130969141;
		public static final int ID_7F040548 = 2130969928;
	}

	/**
	 * Values share the 0x7F06 prefix. For example, ID_7F06036B = 2131099648 + 0x36B (875) =
	 * 2131100523.
	 */
	public static final class ColorIds
	{
		public static final int ID_7F06036B = 2131100523;
		public static final int ID_7F06036C = 2131100524;
		public static final int ID_7F060377 = 2131100535;
		public static final int ID_7F060379 = 2131100537;
	}

	/**
	 * Two runs of consecutive values under 0x7F07: 0x37F through 0x385, and 0x63F through 0x64D.
	 * For example, ID_7F07037F = 2131165184 + 895 = 2131166079.
	 */
	public static final class DimenIds
	{
		public static final int ID_7F07037F = 2131166079;
		public static final int ID_7F070380 = 2131166080;
		public static final int ID_7F070381 = 2131166081;
		public static final int ID_7F070382 = 2131166082;
		public static final int ID_7F070383 = 2131166083;
		public static final int ID_7F070384 = 2131166084;
		public static final int ID_7F070385 = 2131166085;

		public static final int ID_7F07063F = 2131166783;
		public static final int ID_7F070640 = 2131166784;
		public static final int ID_7F070641 = 2131166785;
		public static final int ID_7F070642 = 2131166786;
		public static final int ID_7F070643 = 2131166787;
		public static final int ID_7F070644 = 2131166788;
		public static final int ID_7F070645 = 2131166789;
		public static final int ID_7F070646 = 2131166790;
		public static final int ID_7F070647 = 2131166791;
		public static final int ID_7F070648 = 2131166792;
		public static final int ID_7F070649 = 2131166793;
		public static final int ID_7F07064A = 2131166794;
		public static final int ID_7F07064B = 2131166795;
		public static final int ID_7F07064C = 2131166796;
		public static final int ID_7F07064D = 2131166797;
	}

	/**
	 * Twelve consecutive values, 0x7F0802EF through 0x7F0802FA, which is 2131231471 through
	 * 2131231482.
	 */
	public static final class DrawableIds
	{
		public static final int ID_7F0802EF = 2131231471;
		public static final int ID_7F0802F0 = 2131231472;
		public static final int ID_7F0802F1 = 2131231473;
		public static final int ID_7F0802F2 = 2131231474;
		public static final int ID_7F0802F3 = 2131231475;
		public static final int ID_7F0802F4 = 2131231476;
		public static final int ID_7F0802F5 = 2131231477;
		public static final int ID_7F0802F6 = 2131231478;
		public static final int ID_7F0802F7 = 2131231479;
		public static final int ID_7F0802F8 = 2131231480;
		public static final int ID_7F0802F9 = 2131231481;
		public static final int ID_7F0802FA = 2131231482;
	}

	/**
	 * Values share the 0x7F0A prefix. The first block runs without gaps from 0x10 to 0x30
	 * (2131361808 to 2131361840), and the rest are scattered, such as 0xFE giving 2131361792 + 254
	 * = 2131362046.
	 */
	public static final class ViewIds
	{
		public static final int ID_7F0A0010 = 2131361808;  public static final int ID_7F0A0011 = 2131361809;  public static final int ID_7F0A0012 = 2131361810;  public static final int ID_7F0A0013 = 2131361811;  public static final int ID_7F0A0014 = 2131361812;
		public static final int ID_7F0A0015 = 2131361813;  public static final int ID_7F0A0016 = 2131361814;  public static final int ID_7F0A0017 = 2131361815;  public static final int ID_7F0A0018 = 2131361816;  public static final int ID_7F0A0019 = 2131361817;
		public static final int ID_7F0A001A = 2131361818; public static final int ID_7F0A001B = 2131361819; public static final int ID_7F0A001C = 2131361820; public static final int ID_7F0A001D = 2131361821; public static final int ID_7F0A001E = 2131361822;
		public static final int ID_7F0A001F = 2131361823;
		
		public static final int ID_7F0A0020 = 2131361824; public static final int ID_7F0A0021 = 2131361825; public static final int ID_7F0A0022 = 2131361826; public static final int ID_7F0A0023 = 2131361827; public static final int ID_7F0A0024 = 2131361828;
		public static final int ID_7F0A0025 = 2131361829; public static final int ID_7F0A0026 = 2131361830; public static final int ID_7F0A0027 = 2131361831; public static final int ID_7F0A0028 = 2131361832; public static final int ID_7F0A0029 = 2131361833;
		public static final int ID_7F0A002A = 2131361834; public static final int ID_7F0A002B = 2131361835; public static final int ID_7F0A002C = 2131361836; public static final int ID_7F0A002D = 2131361837; public static final int ID_7F0A002E = 2131361838;
		public static final int ID_7F0A002F = 2131361839; public static final int ID_7F0A0030 = 2131361840;

		public static final int ID_7F0A003C = 2131361852;
		public static final int ID_7F0A003E = 2131361854; public static final int ID_7F0A003F = 2131361855; public static final int ID_7F0A0046 = 2131361862; public static final int ID_7F0A0047 = 2131361863;
		public static final int ID_7F0A00AA = 2131361962; public static final int ID_7F0A00BA = 2131361978; public static final int ID_7F0A00FE = 2131362046; public static final int ID_7F0A013B = 2131362107; public static final int ID_7F0A0195 = 2131362197;
		public static final int ID_7F0A01BF = 2131362239; public static final int ID_7F0A01C1 = 2131362241; public static final int ID_7F0A0211 = 2131362321; public static final int ID_7F0A0216 = 2131362326; public static final int ID_7F0A0251 = 2131362385;
		public static final int ID_7F0A0252 = 2131362386; public static final int ID_7F0A0370 = 2131362672; public static final int ID_7F0A0373 = 2131362675; public static final int ID_7F0A0374 = 2131362676; public static final int ID_7F0A0375 = 2131362677;
		public static final int ID_7F0A03B2 = 2131362738; public static final int ID_7F0A03B3 = 2131362739; public static final int ID_7F0A0434 = 2131362868; public static final int ID_7F0A0435 = 2131362869; public static final int ID_7F0A0436 = 2131362870;
		public static final int ID_7F0A0437 = 2131362871; public static final int ID_7F0A043B = 2131362875; public static final int ID_7F0A043D = 2131362877; public static final int ID_7F0A043E = 2131362878; public static final int ID_7F0A043F = 2131362879;
		public static final int ID_7F0A0441 = 2131362881; public static final int ID_7F0A0442 = 2131362882; public static final int ID_7F0A0458 = 2131362904;
		public static final int ID_7F0A0459 = 2131362905;
	}

	public static final class LayoutIds
	{
		public static final int ID_7F0B0046 = 2131427398;
	}

	/**
	 * Values share the 0x7F0D prefix. For example, 0x7F0D0120 = 2131558400 + 288 = 2131558688.
	 */
	public static final class MipmapIds
	{
		public static final int ID_7F0D0037 = 2131558455;
		public static final int ID_7F0D0120 = 2131558688;
		public static final int ID_7F0D0121 = 2131558689;
		public static final int ID_7F0D0128 = 2131558696;
		public static final int ID_7F0D0129 = 2131558697;
		public static final int ID_7F0D012D = 2131558701;
		public static final int ID_7F0D012E = 2131558702;
	}

	/**
	 * 0x7F130000 is 2131951616, and adding 0x238 (568) gives 2131952184.
	 */
	public static final class StringIds
	{
		public static final int ID_7F130238 = 2131952184;
	}

	/**
	 * Values share the 0x7F14 prefix. For example, ID_7F14035F = 2132017152 + 863 = 2132018015.
	 */
	public static final class StyleIds
	{
		public static final int ID_7F1401F0 = 2132017648;
		public static final int ID_7F1401F1 = 2132017649;
		public static final int ID_7F1401F3 = 2132017651;
		public static final int ID_7F1401F6 = 2132017654;
		public static final int ID_7F1401F8 = 2132017656;
		public static final int ID_7F14035F = 2132018015;
		public static final int ID_7F140360 = 2132018016;
	}

	/**
	 * Each array is named after its last entry and lists its entries in ascending order. Each int
	 * constant named array_entry holds that entry's index in the array. Inserting or removing an
	 * entry shifts every later index, so these constants must change along with the array.
	 */
	public static final class StyleableIds
	{
		/**
		 * 0x7f040057 sits at index 3, matching ATTRS_7F040294_7F040057 = 3, and the array's own
		 * name value 0x7f040294 is last, at index 4.
		 */
		public static final int[] ATTRS_7F040294 = new int[]
		{
			0x010101a5, 0x0101031f, 0x01010647, 0x7f040057, 0x7f040294
		};
		
		public static final int ATTRS_7F040294_010101A5 = 0;
		public static final int ATTRS_7F040294_0101031F = 1;
		public static final int ATTRS_7F040294_01010647 = 2;
		public static final int ATTRS_7F040294_7F040057 = 3;
		
		public static final int ATTRS_7F040294_7F040294 = 4;
		
		/**
		 * Seven consecutive values from 0x7f04022c, so each index equals the entry minus
		 * 0x7f04022c. For example, 0x7f040230 - 0x7f04022c = 4.
		 */
		public static final int[] ATTRS_7F040232 = new int[]
		{
			0x7f04022c, 0x7f04022d, 0x7f04022e,
			0x7f04022f, 0x7f040230, 0x7f040231,
			0x7f040232
		};
		
		public static final int ATTRS_7F040232_7F04022C = 0;
		public static final int ATTRS_7F040232_7F04022D = 1;
		public static final int ATTRS_7F040232_7F04022E = 2;
		public static final int ATTRS_7F040232_7F04022F = 3;
		public static final int ATTRS_7F040232_7F040230 = 4;
		public static final int ATTRS_7F040232_7F040231 = 5;

		public static final int ATTRS_7F040232_7F040232 = 6;
		
		/**
		 * Ten entries: five 0x0101 values at indexes 0 to 4, then five 0x7F04 values at indexes 5
		 * to 9. ATTRS_7F040548_7F040548 = 9 points to the last one.
		 */
		public static final int[] ATTRS_7F040548 = new int[]
		{
			0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
			0x7f04022a, 0x7f040233, 0x7f040234,
			0x7f040235, 0x7f040548
		};
		
		public static final int ATTRS_7F040548_01010532 = 0;
		public static final int ATTRS_7F040548_01010533 = 1;
		public static final int ATTRS_7F040548_0101053F = 2;
		public static final int ATTRS_7F040548_0101056F = 3;
		public static final int ATTRS_7F040548_01010570 = 4;
		public static final int ATTRS_7F040548_7F04022A = 5;
		public static final int ATTRS_7F040548_7F040233 = 6;
		public static final int ATTRS_7F040548_7F040234 = 7;
		public static final int ATTRS_7F040548_7F040235 = 8;
		public static final int ATTRS_7F040548_7F040548 = 9;

		/**
		 * Twelve entries, all with the 0x0101 prefix. The final entry 0x01010513, at index 11,
		 * gives the array its name.
		 */
		public static final int[] ATTRS_01010513 = new int[]
		{
			0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
			0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
		};

		public static final int ATTRS_01010513_0101019D = 0;
		public static final int ATTRS_01010513_0101019E = 1;
		public static final int ATTRS_01010513_010101A1 = 2;
		public static final int ATTRS_01010513_010101A2 = 3;
		public static final int ATTRS_01010513_010101A3 = 4;
		public static final int ATTRS_01010513_010101A4 = 5;
		public static final int ATTRS_01010513_01010201 = 6;
		public static final int ATTRS_01010513_0101020B = 7;
		public static final int ATTRS_01010513_01010510 = 8;
		public static final int ATTRS_01010513_01010511 = 9;
		public static final int ATTRS_01010513_01010512 = 10;
		public static final int ATTRS_01010513_01010513 = 11;
		
		/**
		 * Its first entry, 0x010101a5, is also index 0 of ATTRS_7F040294.
		 */
		public static final int[] ATTRS_01010514 = new int[]
		{
			0x010101a5, 0x01010514
		};

		public static final int ATTRS_01010514_010101A5 = 0;
		public static final int ATTRS_01010514_01010514 = 1;
	}
}
