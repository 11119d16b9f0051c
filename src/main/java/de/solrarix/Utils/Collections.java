package de.solrarix.Utils;

import java.math.BigDecimal;

public class Collections{
    
    public static String rightAlign(double Zahl, int len){
        String s = new StringBuffer().append(Zahl).toString();
        
        // Ohne Dezimalpunkt (NaN, Infinity) zählt die ganze Länge
        while((s.indexOf(".") < 0 ? s.length() : s.indexOf(".")) < len) s = new StringBuffer(" ").append(s).toString();
        
        return s;
    }
    
    public static String rightAlign(long Zahl, int len){
        // Richtet eine Zahl rechtsbündig in einem StringBuffer mit der Länge len aus
        // die Ausgabe erfolgt als String
        //
        
        // Zahl in einen String umwandeln
        String s = new StringBuffer().append(Zahl).toString();
        
        // build a String of "len" length
        while(s.length() < len){
            s = new StringBuffer(" ").append(s).toString();
        }
        return s;
    }
    
    
    public static String rightAlign(String s, int len){
        // Richtet einen String rechtsbündig in einem StringBuffer mit der Länge len aus
        // die Ausgabe erfolgt als String
        //
        
        // build a String of "len" length
        while(s.length() < len){
            s = new StringBuffer(" ").append(s).toString();
        }
        return s;
    }
    
    public static long ggt(long x, long y){
        // Berechnet den größten gemeinsamen Teiler der Zahlen x und y
        //
        
        // größte gemeinsame Teiler sind nur für positive Zahlen definiert
        if (x <= 0 || y <= 0) return 1;
        
        long a=x;
        long b=y;
        
        while (a != b)
        {
            if (a > b)
            {
                a %= b;
                if (a == 0) a = b;
            }else{
                b %= a;
                if (b == 0) b = a;
            }
        }
        
        return a;
    }
    
    public static BigDecimal ggt(BigDecimal x, BigDecimal y){
        // Berechnet den größten gemeinsamen Teiler der Zahlen x und y
        //
        
        // größte gemeinsame Teiler sind nur für positive Zahlen definiert
        if (x.signum() <= 0 || y.signum() <= 0) return new BigDecimal("1");
        
        BigDecimal a = new BigDecimal(x.toString()).abs();
        BigDecimal b = new BigDecimal(y.toString()).abs();
        
        while (a.compareTo(b) != 0 )
        {
            if (a.compareTo(b) > 0)
            {
                a = a.remainder(b);
                if (a.signum() == 0) a = b;
            }else{
                b = b.remainder(a);
                if (b.signum() == 0) b = a;
            }
        }
        
        return a;
    }
    
    
    public static long fakultaet(long Zahl){
        // Berechnet n! der Zahl Zahl
        //
        
        // Fakultäten sind erst ab Null definert
        if(Zahl < 0) return 0;
        
        // 0! = 1! = 1
        if(Zahl <= 1) return 1;
        
        // n! = n * (n-1)!
        return Zahl * fakultaet(Zahl -1);
    }
    
    
    
        public static BigDecimal fakultaet(BigDecimal Zahl){
            // Berechnet n! der Zahl Zahl
            //
            
            // Fakultäten sind erst ab Null definert
            if(Zahl.compareTo(new BigDecimal("0")) < 0) return new BigDecimal(0.0);
            
            // 0! = 1
            if(Zahl.compareTo(new BigDecimal("0")) == 0) return new BigDecimal("1");
            
            // 1! = 1
            if(Zahl.compareTo(new BigDecimal("1")) == 0) return Zahl;
            
            // n! = n * (n-1)!
            return Zahl.multiply(Collections.fakultaet((Zahl.subtract(new BigDecimal("1")))));
        }
        
}
